/*
 * Single-selection file chooser with no "all files" filter, opened at the given directory or at
 * the working directory.
 */
import javax.swing.JFileChooser;

//////////////////////////////////////////////////////////////////
class jFC extends JFileChooser {

  //////////////////////////////////////////////////////////////////
  public jFC(int type, int fSelection, String ds) {
    // An empty ds falls back to the user.dir property.
    super (!"".equals(ds) ? ds : System.getProperty("user.dir"));
    setAcceptAllFileFilterUsed(false);
    setDialogType(type);
    setFileSelectionMode(fSelection);
    setMultiSelectionEnabled(false);
    setDragEnabled(false);
  }

}
