/*
 * Scroll pane around a JEditorPane that shows text, a URL page or a byte array. Each way of
 * loading content resets the caret to 0 so the view starts at the top.
 */
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

//////////////////////////////////////////////////////////////////
class jSEP extends JScrollPane {
  public JEditorPane eP = new JEditorPane();
  ///////////////////////////////////////////////////////////////////
  public jSEP(String str, boolean edit) {
    // The vertical bar is always shown; the horizontal one only appears when lines overflow.
    super(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    eP.setText(str);
    eP.setEditable(edit);
    eP.setCaretPosition(0);
    getViewport().setView(eP);
  }
  ///////////////////////////////////////////////////////////////////
  public void setContentType(String ct) { eP.setContentType(ct); };
  ///////////////////////////////////////////////////////////////////
  public void setTxt(String t) {
    eP.setText(t);
    eP.setCaretPosition(0);
  };
  ///////////////////////////////////////////////////////////////////
  public String getTxt() {
    return eP.getText();
  };
  ///////////////////////////////////////////////////////////////////
  public void setUrl(URL url) {
    try {
      eP.setPage(url);
      eP.setCaretPosition(0);
    } catch (Exception e2) {
      // Any load failure replaces the content with a fixed message instead of propagating.
      setTxt("URL not found");
    };
  };
  ///////////////////////////////////////////////////////////////////
  public void setBin(byte[] aByte) {
    // Sized at four characters per byte: one for the text view and three for each "xx " pair.
    StringBuffer buf = new StringBuffer(4 * aByte.length);
    int i;
    buf.append("\u2794 ISO-8859-1 view:\n");
    // ISO-8859-1 maps each byte to exactly one character.
    try { buf.append(new String(aByte, "ISO-8859-1")); } catch (Exception exception) {};
    buf.append("\n\n\u2794 Binary view:\n");
    for ( i = 0; i < (256 < aByte.length ? 256 : aByte.length); i++) {
      // Two masked nibbles give a lowercase pair, so byte -1 prints "ff " and 10 prints "0a ".
      buf.append(Integer.toString((aByte[i] >> 4) & 15, 16) +
        Integer.toString(aByte[i] & 15, 16) + ' ');
    }
    // " ..." marks that bytes beyond the first 256 were left out of the hex view.
    setTxt(buf.toString() + (256 < aByte.length ? " ..." : ""));
  };
  ///////////////////////////////////////////////////////////////////
  public void setEditable(boolean b) { eP.setEditable(b); };
}
