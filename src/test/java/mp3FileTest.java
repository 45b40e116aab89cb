/*
 * Builds small MP3 images in a temporary folder and checks how mp3File reads and writes them. Each
 * image is a few audio bytes, optionally preceded by a v2.3 tag and followed by an ID3v1.1 block.
 * A test reads the image, writes one tag, then reads it again, checking sizes, field values and
 * that the audio bytes stay in place. tagEditorTest also uses the frame, mp3 and tail helpers.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** the rules of reading and writing the tags, on small files made here */
public class mp3FileTest
{@Rule public TemporaryFolder tmp=new TemporaryFolder();
 static final byte[] AUDIO={(byte)0xFF,(byte)0xFB,(byte)0x90,0x64,1,2,3,4,5,6,7,8,9};

 /** a v2.3 text frame */
 static byte[] frame(String id,String text)
  {byte[] b=new byte[11+text.length()];
   // Layout is a 10-byte header, encoding byte 0, then the text. Only the low size byte is set, to
   // text length plus 1, so "Hello" gives a 16-byte frame of size 6.
   System.arraycopy(id.getBytes(),0,b,0,4);b[7]=(byte)(text.length()+1);
   System.arraycopy(text.getBytes(),0,b,11,text.length());return b;}
 /** audio with a v2.3 tag (TIT2, TPE1 and 10 bytes of padding) and an ID3v1.1 tag, as asked */
 static byte[] mp3(boolean v2,boolean v1) throws Exception
  {ByteArrayOutputStream o=new ByteArrayOutputStream();
   if(v2){byte[] f1=frame("TIT2","Hello"),f2=frame("TPE1","Band");
    // Tag size is 16 + 15 + 10 = 41, small enough for the last synchsafe byte alone.
    o.write(new byte[]{'I','D','3',3,0,0,0,0,0,(byte)(f1.length+f2.length+10)});
    o.write(f1);o.write(f2);o.write(new byte[10]);}
   o.write(AUDIO);
   if(v1){byte[] b=new byte[128];b[0]='T';b[1]='A';b[2]='G';
    System.arraycopy("Old title".getBytes(),0,b,3,9);System.arraycopy("1999".getBytes(),0,b,93,4);
    // b[125] stays 0, so b[126] is read as track 7; genre 17.
    b[126]=7;b[127]=17;o.write(b);}
   return o.toByteArray();}
 File file(boolean v2,boolean v1) throws Exception
  {File f=tmp.newFile("t.mp3");Files.write(f.toPath(),mp3(v2,v1));return f;}
 static byte[] tail(File f,int n) throws Exception
  {byte[] b=Files.readAllBytes(f.toPath());return Arrays.copyOfRange(b,b.length-n,b.length);}

 @Test public void id3v1TrackMakesV11AndZeroMakesV10() throws Exception
  {File f=file(false,true);mp3File m=new mp3File(f.toString());
   assertEquals("Old title",m.s1[0]);assertEquals(7,m.track);assertEquals(17,m.genre);
   String c="a comment of thirty characters";
   // The comment is 30 characters, so with track 5 only 28 fit before the track bytes.
   m.writeID3v1(new String[]{"T","A","B","2001",c},5,3);
   m=new mp3File(f.toString());
   assertEquals(c.substring(0,28),m.s1[4]);assertEquals(5,m.track);assertEquals(3,m.genre);
   // With track 0 all 30 characters are written, and the nonzero byte 125 makes the reader find no
   // track.
   m.writeID3v1(new String[]{"T","A","B","2001",c},0,3);
   m=new mp3File(f.toString());
   assertEquals(c,m.s1[4]);assertEquals(0,m.track);
   // Both writes replaced the old block rather than appending.
   assertEquals(AUDIO.length+128,f.length());}

 @Test public void paddingIsCountedInTheTagSize() throws Exception
  {File f=file(true,false);mp3File m=new mp3File(f.toString());
   m.writeID3v2(m.header,m.extHeader,m.v2,true,false,0x10);
   byte[] b=Files.readAllBytes(f.toPath());
   // The 10 old padding bytes are not carried over; the new size counts the frames plus 1024
   // padding bytes.
   assertEquals(10+16+15+1024+AUDIO.length,b.length);assertEquals(16+15+1024,mp3File.ss(b,6));
   assertEquals(2,new mp3File(f.toString()).v2.size());
   m.writeID3v2(m.header,m.extHeader,m.v2,false,false,0x10);
   assertEquals(10+16+15+AUDIO.length,f.length());}

 @Test public void v24ExtendedHeaderKeepsOnlyFlagsWithoutData() throws Exception
  {File f=file(false,false);mp3File m=new mp3File(f.toString());
   // Size bytes 0,0,1,0 read as synchsafe give 1<<7 = 128, the body length.
   byte[] fr={'T','I','T','2',0,0,1,0,0,0},body=new byte[128];body[0]=3;
   ByteArrayOutputStream v=new ByteArrayOutputStream();v.write(fr);v.write(body);
   Vector v2=new Vector();v2.add(v.toByteArray());
   // Of flags 0x60 only 0x40 survives, giving a 7-byte extended header of size 6+1.
   m.writeID3v2(new byte[]{'I','D','3',4,0,0},(byte)0x60,v2,false,false,0);
   byte[] b=Files.readAllBytes(f.toPath());
   assertEquals(0x40,b[5]);assertArrayEquals(new byte[]{0,0,0,7,1,0x40,0},Arrays.copyOfRange(b,10,17));
   m=new mp3File(f.toString());
   assertEquals(0x40,m.extHeader);assertEquals(1,m.v2.size());
   assertArrayEquals(v.toByteArray(),(byte[])m.v2.get(0));}

 @Test public void withoutOKeptTheV1BlockIsLeftOut() throws Exception
  {File f=file(true,true);mp3File m=new mp3File(f.toString());
   m.writeID3v2(m.header,m.extHeader,m.v2,false,false,0);
   assertArrayEquals(AUDIO,tail(f,AUDIO.length));assertNull(new mp3File(f.toString()).v1);}

 @Test public void noFramesWriteNoV2Tag() throws Exception
  {File f=file(true,true);mp3File m=new mp3File(f.toString());
   // A null and an empty entry add no bytes, so no tag is written and the old one is dropped.
   Vector v2=new Vector();v2.add(null);v2.add(new byte[0]);
   m.writeID3v2(m.header,m.extHeader,v2,true,false,0x10);
   byte[] b=Files.readAllBytes(f.toPath());
   assertArrayEquals(AUDIO,Arrays.copyOf(b,AUDIO.length));assertEquals(AUDIO.length+128,b.length);}

 @Test public void aFileWithNoTagsGetsBoth() throws Exception
  {File f=file(false,false);mp3File m=new mp3File(f.toString());
   assertNull(m.v1);assertEquals(255,m.genre);assertEquals(0,m.v2.size());assertEquals(3,m.header[3]);
   m.writeID3v1(new String[]{"T","","","",""},0,255);
   Vector v2=new Vector();v2.add(frame("TIT2","T"));
   m.writeID3v2(m.header,m.extHeader,v2,false,false,0x10);
   m=new mp3File(f.toString());
   assertEquals("T",m.s1[0]);assertEquals(1,m.v2.size());
   // The tag is 10 bytes plus the 12-byte TIT2 frame, so the audio starts at 22.
   assertArrayEquals(AUDIO,Arrays.copyOfRange(Files.readAllBytes(f.toPath()),22,22+AUDIO.length));}

 @Test(expected=java.io.IOException.class) public void aPathThatCantBeReadThrows() throws Exception
  {new mp3File(new File(tmp.getRoot(),"none.mp3").toString());}
 }
