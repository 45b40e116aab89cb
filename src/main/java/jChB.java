/*
 * Check box with a tight 1-pixel side margin and an 11-point plain Serif font, set by both
 * constructors.
 */
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JCheckBox;

//////////////////////////////////////////////////////////////////
class jChB extends JCheckBox {

  //////////////////////////////////////////////////////////////////
  public jChB(String text, boolean b) {
    super(text, b);
    ini();
  }
  //////////////////////////////////////////////////////////////////
  public jChB(String text) {
    super(text);
    ini();
  }
  //////////////////////////////////////////////////////////////////
  private void ini() {
    // Zero top and bottom insets keep rows of these boxes close together.
    setMargin(new Insets(0,1,0,1));
    setFont(new Font("Serif", Font.PLAIN, 11));
  }
}
