/*
 * Drives a real tagEditor window over the image from mp3FileTest: opening a file, Save, the row
 * menu, Report, tree2html and an unreadable path. Swing actions run on the event thread through
 * invokeAndWait. Save finishes on another thread, so save() polls until the window holds a newly
 * loaded mp3File.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** what the window does, through its buttons and the row menu (needs a display: xvfb-run) */
public class tagEditorTest
{@Rule public TemporaryFolder tmp=new TemporaryFolder();
 tagEditor w;

 /** opens the file as main does with a path */
 tagEditor open(File f) throws Exception
  {w=new tagEditor();w.dirFC.setSelectedFile(f);w.setIdT(w.dirFC.getSelectedFile().toString());w.setVisible(true);
   return w;}
 File file() throws Exception
  {File f=tmp.newFile("t.mp3");Files.write(f.toPath(),mp3FileTest.mp3(true,true));return f;}
 /** clicks Save and waits for wMP3 to reload the file */
 void save() throws Exception
  {mp3File old=w.file;
   SwingUtilities.invokeAndWait(()->w.saveB.doClick());
   // Polls up to 500 times 10 ms, about 5 seconds.
   for(int i=0;i<500 && w.file==old;i++)Thread.sleep(10);
   assertNotSame(old,w.file);}
 @After public void close(){if(w!=null)w.dispose();}

 @Test public void saveWritesBothTagsAndReloads() throws Exception
  {File f=file();byte[] old=Files.readAllBytes(f.toPath());open(f);
   assertEquals("Old title",w.v1T[0].getText());assertEquals("7",w.v1T[5].getText());
   // Genre 17 reads "Rock"; the two rows are TIT2 and TPE1.
   assertEquals("Rock",w.genreCB.getStr());assertEquals(2,w.v2V.t.getRowCount());
   w.v1T[0].setText("New title");w.v1T[5].setText("9");w.genreCB.setSelectedIndex(8);
   save();
   mp3File m=new mp3File(f.toString());
   assertEquals("New title",m.s1[0]);assertEquals(9,m.track);assertEquals(8,m.genre);
   // The frames come back byte for byte.
   assertArrayEquals(mp3FileTest.frame("TIT2","Hello"),(byte[])m.v2.get(0));assertEquals(2,m.v2.size());
   // The audio ends just before the ID3v1 block, which is kept because the file had one.
   assertArrayEquals(mp3FileTest.AUDIO,Arrays.copyOfRange(mp3FileTest.tail(f,128+mp3FileTest.AUDIO.length),0,mp3FileTest.AUDIO.length));
   // The backup holds the audio part plus the ID3v1 block as read, so it matches the original
   // file.
   assertArrayEquals(old,Files.readAllBytes(new File(f+".bak").toPath()));
   assertEquals("New title",w.v1T[0].getText());assertEquals(f.toString(),w.getTitle());}

 @Test public void selectingARowShowsTheFrame() throws Exception
  {open(file());
   SwingUtilities.invokeAndWait(()->w.v2V.t.setRowSelectionInterval(0,0));
   // Selecting a row starts a v2ViewT, so the test waits for busy to clear.
   for(int i=0;i<500 && w.v2V.busy;i++)Thread.sleep(10);
   assertFalse(w.v2V.busy);
   assertEquals("TIT2 Title/songname/content description",w.v2V.idL.getText());
   // The hex view starts with the frame's ID and size 6, as frame built them.
   assertTrue(w.v2V.bin.getTxt().contains("54 49 54 32 00 00 00 06"));}

 @Test public void deletingARowAndSavingRemovesTheFrame() throws Exception
  {File f=file();open(f);
   // Row 0 is TIT2, so only TPE1 is left after saving.
   menu(0,"Delete row");
   save();
   assertEquals(1,new mp3File(f.toString()).v2.size());
   assertEquals("TPE1",w.v2V.t.getTxt(0,0));}

 @Test public void removingEmptyRowsKeepsARowObjectPerRow() throws Exception
  {open(file());
   menu(0,"Remove all empty rows");
   int last=w.v2V.t.getRowCount()-1;
   // After empty rows are removed and 10 rows are inserted, the last row must still be editable.
   assertTrue(w.v2V.t.isCellEditable(last,0));
   menu(0,"Insert 10 rows after");
   assertTrue(w.v2V.t.isCellEditable(w.v2V.t.getRowCount()-1,0));}

 /** the row menu on row r, as a right click opens it */
 void menu(int r,String item) throws Exception
  {SwingUtilities.invokeAndWait(()->
    {jT t=w.v2V.t;t.setRowSelectionInterval(r,r);
     // A right-button press 2 pixels into row r with the popup flag set opens the menu; the item
     // is then clicked by its text.
     t.dispatchEvent(new MouseEvent(t,MouseEvent.MOUSE_PRESSED,0,0,5,t.getRowHeight()*r+2,1,true,MouseEvent.BUTTON3));
     for(java.awt.Component c:t.menu.getComponents())
      if(c instanceof JMenuItem && ((JMenuItem)c).getText().equals(item))((JMenuItem)c).doClick();});}

 @Test public void reportWritesThePageBesideTheFile() throws Exception
  {File f=file();open(f);
   w.reportB.doClick();
   String h=new String(Files.readAllBytes(new File(f+".html").toPath()),"UTF-8");
   assertTrue(h.contains("title: Old title") && h.contains("genre: Rock"));
   assertTrue(h.contains("TIT2 Title/songname/content description: Hello"));
   // split returns one more piece than there are matches, so 3 matches give 4 pieces.
   assertEquals(3,h.split("onClick=\"Dev\\(").length-1);
   assertEquals(f+".html",w.msg.getText());}

 /** root{A{B{C}},D}: one div closed a level dropped, after C and at the end */
 @Test public void tree2htmlClosesEveryDivItOpens()
  {DefaultMutableTreeNode r=new DefaultMutableTreeNode("r"),a=new DefaultMutableTreeNode("A"),b=new DefaultMutableTreeNode("B");
   r.add(a);a.add(b);b.add(new DefaultMutableTreeNode("C"));r.add(new DefaultMutableTreeNode("D"));
   String h=new tree2html(r).txt;
   // Equal split counts mean as many opening as closing div tags.
   assertEquals(h.split("<div").length,h.split("</div>").length);
   assertTrue(h.contains("C</span></div>\n</div>\t</div>\t\n"));}

 @Test public void aPathThatCantBeReadShowsNoTags() throws Exception
  {open(file());
   w.setIdT(new File(tmp.getRoot(),"none.mp3").toString());
   assertNull(w.file);assertEquals("",w.v1T[0].getText());assertEquals("",w.getTitle());
   // With file null, Save must do nothing and throw nothing.
   w.saveB.doClick();}
 }
