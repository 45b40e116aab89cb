/*
 * Edits a JTable cell as a two-character hexadecimal value. The constructor puts a mask formatter
 * into the text field, editing starts by loading the cell value into that field, and stopping
 * pads, upper-cases and range-checks the text before committing it. The table receives the field's
 * committed value rather than its raw text.
 */
import java.awt.Component;
import java.text.ParseException;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

//////////////////////////////////////////////////////////////////
class hexCell extends DefaultCellEditor {
  /**
   * Read by stopCellEditing at fixed positions: chars 2-3 are the low bound, char 4 must be '-',
   * and chars 7-8 are the high bound.
   */
  String range = "";

  //////////////////////////////////////////////////////////////////
  public hexCell() {
    super(new JFormattedTextField());
    ((JFormattedTextField)getComponent()).setFormatterFactory(new DefaultFormatterFactory(hex()));
  }

  //////////////////////////////////////////////////////////////////
  protected MaskFormatter hex() {
    MaskFormatter f = null;
    // The mask "**" takes two characters of any kind, and the next line narrows them to hex digits
    // and space so placeholder blanks still pass.
    try { f = new MaskFormatter("**"); } catch(ParseException excp) {};
    f.setValidCharacters("0123456789 abcdef ABCDEF");
    f.setPlaceholderCharacter(' ');
    return f;
  }
  //////////////////////////////////////////////////////////////////
  public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column) {
    JFormattedTextField ftf;
    ftf = (JFormattedTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
    // Set as a value, not as text, so the formatter's value, which getCellEditorValue returns,
    // matches the cell being edited.
    ftf.setValue(value);
    return ftf;
  }
  //////////////////////////////////////////////////////////////////
  public Object getCellEditorValue() {
    return ((JFormattedTextField)getComponent()).getValue();
  }
  //////////////////////////////////////////////////////////////////
  public boolean stopCellEditing() {
    JFormattedTextField ftf;
    ftf = (JFormattedTextField)getComponent();
    if ( ftf.isEditValid() ) {
      String s = ftf.getText().trim().toUpperCase();
      // "a" becomes "0A", so the bound checks below always compare two-character uppercase
      // strings.
      if (s.length() == 1) s = "0" + s;
      // Outside the allowed range "XX-...-YY" the value is cleared
      if (range != null && (range.charAt(4) == '-' || range.substring(2, 4).equals("FF"))) {
  	    // Example: bounds "10" and "2F" clear "05" because "10" sorts after it, but keep "1A",
  	    // since digits sort before letters; bounds "FF" with no '-' keep any value.
  	    if (range.charAt(4) == '-' && (0 < range.substring(2, 4).compareToIgnoreCase(s) || range.substring(7, 9).compareToIgnoreCase(s) < 0)) s = "  ";
      } else s = "  ";
  	  ftf.setValue(s);
      try { ftf.commitEdit(); } catch(Exception e) {};
    };
    // Editing ends even when the text is invalid, and the cell then keeps the last committed
    // value.
    return super.stopCellEditing();
  }
}
