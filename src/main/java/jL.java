/*
 * Label in bold 12-point Serif for text; the icon form keeps the default font.
 */
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

//////////////////////////////////////////////////////////////////
class jL extends JLabel {

  //////////////////////////////////////////////////////////////////
  public jL(String text) {
    super(text);
    setFont(new Font("Serif", Font.BOLD, 12));
  }
  //////////////////////////////////////////////////////////////////
  public jL(Icon image) {
    super(image);
  }
}
