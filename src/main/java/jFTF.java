/*
 * Text field for fixed-width hex input through a MaskFormatter. ini sets the mask and then resets
 * the field to "0". setV and setH store text and commit it, and getInt and getLong parse the
 * committed value as base 16.
 */
import java.awt.Font;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;

//////////////////////////////////////////////////////////////////
class jFTF extends JFormattedTextField {
  MaskFormatter mF = null;

  //////////////////////////////////////////////////////////////////
  public jFTF() {
    // Only this constructor sets mF, so ini can only be used on fields built this way.
    super(new MaskFormatter());
    mF = (MaskFormatter)getFormatter();
    // Mask literals are left out of the value, so getValue holds only the typed characters that
    // the hex parsers read.
    mF.setValueContainsLiteralCharacters(false);

    mF.setCommitsOnValidEdit(true); // Update realtime
  }
  //////////////////////////////////////////////////////////////////
  public jFTF(JFormattedTextField.AbstractFormatter abstractformatter) {
    super(abstractformatter);
  }
  //////////////////////////////////////////////////////////////////
  public Font getFont() { return new Font("Serif", Font.PLAIN, 12); }

  //////////////////////////////////////////////////////////////////
  public void ini(String mask, String validChars, char placeholder, int cols) {
    // An invalid mask is ignored apart from the printed marker, and the previous mask stays in
    // place.
    try {                mF.setMask(mask               ); } catch (Exception e ) {System.out.println("|6");};

    mF.setValidCharacters(          validChars         );
    mF.setPlaceholderCharacter(                  placeholder);
    // A negative cols becomes 0, which lets the field size itself.
    setColumns(0 < cols ? cols : 0);
    setV("0");
    System.err.println(mask + "\t\tpourquoi autant de fois au d\u00e9marrage ? ? ? ?");
  }

  //////////////////////////////////////////////////////////////////
  public void setV(String v) {
    // With null, the value is kept but the current text is still committed.
    if (v != null) setValue(v);
    try { commitEdit(); } catch(Exception e) {};
  }
  //////////////////////////////////////////////////////////////////
  public void setH(int v, int nb) {
    // Example: v=0x1234, nb=2 gives "1234" and then "34"; v=10, nb=4 gives "A" and then "000A".
    String s = Integer.toHexString(v).toUpperCase();
    if (nb < s.length()) s = s.substring(s.length() - nb);
    while (s.length() < nb) s = "0" + s;
    setV(s);
  }

  //////////////////////////////////////////////////////////////////
  public int getInt() {
    // Parsed as long and then narrowed, so "FFFFFFFF" yields -1; a null or non-hex value yields 0.
    try { return (int)Long.parseLong((String)getValue(), 16); } catch (Exception e) {};
    return 0;
  }
  //////////////////////////////////////////////////////////////////
  public long getLong() {
    try {            return Long.parseLong((String)getValue(), 16); } catch (Exception e) {};
    return 0;
  }
}
