import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

/** reads and writes the ID3v1 tag (last 128 bytes) and the ID3v2 tag (2.3, 2.4) of an MP3 file */
class mp3File
{File f;
 /** title, artist, album, year, comment */
 String[] s1={"","","","",""};
 int track=0,genre=255;
 /** the ID3v1 block as it was read, null when the file had none */
 byte[] v1=null,header={'I','D','3',3,0,0,0,0,0,0};
 byte extHeader=0;
 /** the frames, each a whole byte[] (10-byte header and body), in file order */
 Vector v2=new Vector();
 static final int[] pos={3,33,63,93,97},width={30,30,30,4,30};

 public mp3File(String path) throws IOException
  {f=new File(path);
   RandomAccessFile r=new RandomAccessFile(f,"r");
   try{long n=r.length();byte[] b=new byte[128];
    if(128<=n){r.seek(n-128);r.readFully(b);}
    if(isTag(b,0))
     {v1=b;
      if(b[125]==0 && b[126]!=0)track=b[126]&255;// ID3v1.1
      for(int i=0;i<5;i++)
       {String s=new String(b,pos[i],i==4 && track!=0?28:width[i],"ISO-8859-1");
        int e=s.length();while(0<e && (s.charAt(e-1)==0 || s.charAt(e-1)==' '))e--;
        s1[i]=s.substring(0,e);}
      genre=b[127]&255;}
    b=new byte[10];
    if(10<=n){r.seek(0);r.readFully(b);}
    if(isV2(b))
     {header=b;boolean v4=b[3]==4;
      byte[] t=new byte[ss(b,6)];r.readFully(t);
      int p=0;
      if((b[5]&0x40)!=0){extHeader=t[v4?5:4];p=v4?ss(t,0):4+be(t,0);}
      while(p+10<=t.length && t[p]!=0)
       {int e=p+10+(v4?ss(t,p+4):be(t,p+4));
        if(e<p+10 || t.length<e)break;
        v2.addElement(Arrays.copyOfRange(t,p,e));p=e;}}}
   finally{r.close();}}

 static boolean isV2(byte[] b)
  {return b[0]=='I' && b[1]=='D' && b[2]=='3' && (b[3]==3 || b[3]==4);}
 /** synchsafe integer: 4 bytes of 7 bits */
 static int ss(byte[] b,int p)
  {return (b[p]&127)<<21|(b[p+1]&127)<<14|(b[p+2]&127)<<7|b[p+3]&127;}
 static int be(byte[] b,int p)
  {return (b[p]&255)<<24|(b[p+1]&255)<<16|(b[p+2]&255)<<8|b[p+3]&255;}
 static byte[] ss(int v)
  {return new byte[]{(byte)(v>>21&127),(byte)(v>>14&127),(byte)(v>>7&127),(byte)(v&127)};}
 /** an ID3v1 block starts at p */
 static boolean isTag(byte[] b,int p)
  {return 0<=p && b[p]=='T' && b[p+1]=='A' && b[p+2]=='G';}

 /** writes the ID3v1 block over the old one, or appends it; track 0 gives ID3v1.0 */
 public void writeID3v1(String[] s1,int track,int genre) throws IOException
  {byte[] b=new byte[128];b[0]='T';b[1]='A';b[2]='G';
   for(int i=0;i<5;i++)
    {byte[] t=s1[i].getBytes("ISO-8859-1");
     System.arraycopy(t,0,b,pos[i],Math.min(t.length,i==4 && track!=0?28:width[i]));}
   if(track!=0)b[126]=(byte)track;
   b[127]=(byte)genre;
   RandomAccessFile r=new RandomAccessFile(f,"rw");
   try{long n=r.length();byte[] t=new byte[3];
    if(128<=n){r.seek(n-128);r.readFully(t);}
    r.seek(isTag(t,0)?n-128:n);r.write(b);}
   finally{r.close();}}

 /**
  * Rewrites the file: the ID3v2 tag made of the non-empty byte[] of v2 (none when there are none),
  * then the audio that followed the old tag, then the ID3v1 block when oKept has 0x10. With bak the
  * file as it was opened is kept as file.bak first.
  */
 public void writeID3v2(byte[] header,byte extHeader,Vector v2,boolean padding,boolean bak,int oKept) throws IOException
  {byte[] b=Files.readAllBytes(f.toPath());
   int end=b.length-(isTag(b,b.length-128)?128:0),start=isV2(b)?10+ss(b,6):0;
   if(bak)
    {FileOutputStream o=new FileOutputStream(f+".bak");
     try{o.write(b,0,end);if(v1!=null)o.write(v1);}finally{o.close();}}
   ByteArrayOutputStream fr=new ByteArrayOutputStream(),o=new ByteArrayOutputStream();
   for(Object e:v2)if(e instanceof byte[])fr.write((byte[])e);
   if(0<fr.size())
    {boolean v4=header[3]==4;int fl=extHeader&(v4?0x40:0),pad=padding?1024:0;
     byte[] ext=extHeader==0?new byte[0]
      :v4?Arrays.copyOf(new byte[]{0,0,0,(byte)(6+(fl>>6)),1,(byte)fl,0},6+(fl>>6))
      :new byte[]{0,0,0,6,0,0,(byte)(pad>>24),(byte)(pad>>16),(byte)(pad>>8),(byte)pad};
     o.write(new byte[]{'I','D','3',header[3],header[4],(byte)(header[5]&~0x40|(extHeader!=0?0x40:0))});
     o.write(ss(ext.length+fr.size()+pad));o.write(ext);fr.writeTo(o);o.write(new byte[pad]);}
   o.write(b,start,end-start);
   if((oKept&0x10)!=0)o.write(b,end,b.length-end);
   FileOutputStream w=new FileOutputStream(f);
   try{o.writeTo(w);}finally{w.close();}}
 }
