/*
 * Makes a compact button with a 1-pixel margin and an 11-point plain Serif font. The no-argument
 * form shows an icon with no text, built from the embedded byte array, and every constructor ends
 * in ini so all buttons share the same look.
 */
import java.awt.Font;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

//////////////////////////////////////////////////////////////////
class jB extends JButton {

  //////////////////////////////////////////////////////////////////
  public jB(String text, Icon icon) {
    super(text, icon);
    ini();
  }
  //////////////////////////////////////////////////////////////////
  public jB(String text) {
    super(text);
    ini();
  }
  //////////////////////////////////////////////////////////////////
  public jB() {
    // ImageIcon decodes the shared static bytes again for each button created this way.
    super("", new ImageIcon(bDir));
    ini();
  }

  //////////////////////////////////////////////////////////////////
  private void ini() {
    // Runs after super so it overrides the look-and-feel margin and font set during construction.
    setMargin(new Insets(1,1,1,1));
    setFont(new Font("Serif", Font.PLAIN, 11));
  }

  // dir.gif, transparence
  public static final byte[] bDir = {  71,  73,  70,  56,  57,  97,  15,   0,  12,   0, -95,   3,   0,   3,   5,   1,
                                     -125, -125,   0,  -3,  -3,   0,  -1,  -1,  -1,  33,  -7, 4,   1,  10,   0,   3,
                                        0,  44,   0,   0,   0,   0,  15,   0,  12,   0,   0,  2,  43, -100, 111, -96,
                                     -56, 121,  48,  96,  92, 109,  70, -127, -107, -122, -6, -30, -97,  49,   0,  8,
                                       74,  79, -71, -91,  99,  22, -76, 110, -53, -79, -81, 43,-115, -64,  76,  63,
                                       55,  30,-104,-109,  74,  57,  20,   0,   0,  59, };
}
