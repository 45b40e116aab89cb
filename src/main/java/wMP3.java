/*
 * Writes tags off the event thread: ID3v1 only when bit 0x10 of oKept is set, then ID3v2. Each
 * failure is logged separately, and the editor then reloads the selected file.
 */
import java.util.Vector;

class wMP3 extends Thread
{public tagEditor editor;
 public Vector v2;
 public byte[] header;
 public byte extHeader;
 public boolean padding=true,bak=true;
 public String[] s1;
 public int genre=255,track=0,oKept;
 public synchronized void run()
  {if((oKept&0x10)!=0)try{editor.file.writeID3v1(s1,track,genre);}
    catch(Exception e){System.err.println("writeID3v1: "+e);}
   try{editor.file.writeID3v2(header,extHeader,v2,padding,bak,oKept);}
    catch(Exception e){System.err.println("writeID3v2: "+e);}
   try{editor.setIdT(editor.dirFC.getSelectedFile().toString());}catch(Exception e){}
  }}
