/*
 * Combo box with helpers to fix its width, refill its items from an array or a Vector, and read
 * the selection as text. It always reports a 12-point Serif font.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JComboBox;

//////////////////////////////////////////////////////////////////
class jCB extends JComboBox {

  //////////////////////////////////////////////////////////////////
  public jCB() {}
  //////////////////////////////////////////////////////////////////
  public jCB(Object[] m) { super(m); }
  //////////////////////////////////////////////////////////////////
  public jCB(Vector v) { super(v); }

  //////////////////////////////////////////////////////////////////
  public void dim(int x) {
    // Keeps the preferred height but pins min, preferred and max width to x, so layouts cannot
    // stretch or shrink it horizontally.
    Dimension d = new Dimension(x, (int) getPreferredSize().getHeight());
    setMinimumSize   (d);
    setPreferredSize (d);
    setMaximumSize   (d);
  }
  //////////////////////////////////////////////////////////////////
  public String getStr() {
    // An empty list gives "" instead of calling toString on a missing selection.
    if ( getItemCount() == 0) return ""; else return getSelectedItem().toString();
  }
  //////////////////////////////////////////////////////////////////
  public void setData() { removeAllItems(); }
  //////////////////////////////////////////////////////////////////
  public void setData(Object[] data) {
    // Clears first so repeated calls replace the items instead of appending; a null array leaves
    // the box empty.
    removeAllItems();
    if ( data != null )
      for (int i = 0; i < data.length; i++) addItem(data[i]);
  }
  //////////////////////////////////////////////////////////////////
  public void setData(Vector data) {
    removeAllItems();
    if ( data != null )
      for (int i = 0; i < data.size(); i++) addItem(data.elementAt(i));
  }
  //////////////////////////////////////////////////////////////////
  public Font getFont() {
    // Returns a new font on every call whatever setFont was given, so the font cannot be changed
    // through setFont.
    return new Font("Serif", Font.PLAIN, 12);
  }
}
