/*
 * Shows the tags of one MP3 file in a window and saves or reports them. setIdT reads the file
 * through mp3File and copies its ID3v1 strings, track, genre and frames into the fields, the genre
 * list and v2View. The loaded mp3File stays in file, which is null when nothing could be read, and
 * Save and Report do nothing while it is null. Save copies the edited fields, the frame rows and
 * the checkbox choices into a wMP3 and starts it. Report builds a tree of the loaded tags and
 * writes it as HTML through tree2html.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.DefaultMutableTreeNode;

/** main window: the ID3v1 fields, the ID3v2 frames and the save options of the open MP3 file */
class tagEditor extends JFrame implements ActionListener
{mp3File file=null;
 jFC dirFC=new jFC(JFileChooser.OPEN_DIALOG,JFileChooser.FILES_ONLY,"");
 jB dirB=new jB(),saveB=new jB("Save"),reportB=new jB("Report");
 jL msg=new jL(" ");
 /**
  * Five fields for the ID3v1 strings in mp3File.s1 order, and a sixth for the track number.
  */
 jTF[] v1T=new jTF[6];
 jCB genreCB=new jCB(genres());
 /**
  * Padding and backup start ticked; setIdT ticks ID3v1 only when the file had a block.
  */
 jChB v1B=new jChB("ID3v1"),padB=new jChB("padding",true),bakB=new jChB("backup",true);
 v2View v2V=new v2View();
 /**
  * enc is indexed by a text frame's encoding byte, so byte 1 reads the text as UTF-16.
  */
 static final String[] label={"title","artist","album","year","comment","track","genre"}
 ,enc={"ISO-8859-1","UTF-16","UTF-16BE","UTF-8"};

 /** the ID3v1 genre names, index = genre byte; 255 (none) is empty */
 static String[] genres()
  {String[] n=("Blues,Classic Rock,Country,Dance,Disco,Funk,Grunge,Hip-Hop,Jazz,Metal,New Age,Old"
+"ies,Other,Pop,R&B,Rap,Reggae,Rock,Techno,Industrial,Alternative,Ska,Death Metal,Pranks,Soundtr"
+"ack,Euro-Techno,Ambient,Trip-Hop,Vocal,Jazz+Funk,Fusion,Trance,Classical,Instrumental,Acid,Ho"
+"use,Game,Sound Clip,Gospel,Noise,AlternRock,Bass,Soul,Punk,Space,Meditative,Instrumental Pop,"
+"Instrumental Rock,Ethnic,Gothic,Darkwave,Techno-Industrial,Electronic,Pop-Folk,Eurodance,Drea"
+"m,Southern Rock,Comedy,Cult,Gangsta,Top 40,Christian Rap,Pop/Funk,Jungle,Native American,Caba"
+"ret,New Wave,Psychadelic,Rave,Showtunes,Trailer,Lo-Fi,Tribal,Acid Punk,Acid Jazz,Polka,Retro,"
+"Musical,Rock & Roll,Hard Rock").split(","),g=new String[256];
   // Names fill indexes 0 to 79 and 80 to 254 show their number, so 17 reads "Rock" and 200 reads
   // "200"; 255 is empty.
   for(int i=0;i<256;i++)g[i]=i<n.length?n[i]:i==255?"":""+i;
   return g;}

 public tagEditor()
  {setDefaultCloseOperation(EXIT_ON_CLOSE);
   dirFC.addChoosableFileFilter(new FileNameExtensionFilter("MP3 files (*.mp3)","mp3"));
   JPanel top=new JPanel(new FlowLayout(FlowLayout.LEFT)),v1=new JPanel(new GridLayout(0,2)),west=new JPanel(new BorderLayout());
   top.add(dirB);top.add(v1B);top.add(padB);top.add(bakB);top.add(saveB);top.add(reportB);
   for(int i=0;i<v1T.length;i++){v1.add(new jL(label[i]));v1.add(v1T[i]=new jTF(20));}
   v1.add(new jL(label[6]));v1.add(genreCB);west.add(v1,BorderLayout.PAGE_START);
   add(top,BorderLayout.PAGE_START);add(west,BorderLayout.LINE_START);add(v2V,BorderLayout.CENTER);add(msg,BorderLayout.PAGE_END);
   dirB.addActionListener(this);saveB.addActionListener(this);reportB.addActionListener(this);
   // 255 selects the empty genre before any file is opened.
   genreCB.setSelectedIndex(255);pack();}

 public static void main(String[] args)
  {tagEditor w=new tagEditor();
   if(0<args.length)
    {w.dirFC.setSelectedFile(new File(args[0]).getAbsoluteFile());w.setIdT(w.dirFC.getSelectedFile().toString());}
   w.setVisible(true);}

 /** opens the file and shows its tags; none when it can't be read */
 public void setIdT(String path)
  {file=null;
   // A failure to read leaves file null, and the lines below then blank every field, leave one
   // empty frame row and clear the title.
   try{file=new mp3File(path);}catch(Exception e){System.err.println("setIdT: "+e);}
   for(int i=0;i<5;i++)v1T[i].setText(file==null?"":file.s1[i]);
   // A track of 0 means ID3v1.0 with no track, so the field stays empty.
   v1T[5].setText(file==null || file.track==0?"":""+file.track);
   genreCB.setSelectedIndex(file==null?255:file.genre);
   v1B.setSelected(file!=null && file.v1!=null);
   v2V.setFrames(file==null?new Vector():file.v2);
   setTitle(file==null?"":path);}

 public void actionPerformed(ActionEvent e)
  {Object s=e.getSource();
   if(s==dirB)
    {if(dirFC.showOpenDialog(this)==JFileChooser.APPROVE_OPTION)setIdT(dirFC.getSelectedFile().toString());}
   else if(s==saveB && file!=null)
    {wMP3 w=new wMP3();w.editor=this;w.s1=new String[5];
     for(int i=0;i<5;i++)w.s1[i]=v1T[i].getText();
     // A track field that doesn't parse as a number leaves w.track as wMP3 set it.
     try{w.track=Integer.parseInt(v1T[5].getText().trim());}catch(NumberFormatException x){}
     w.genre=genreCB.getSelectedIndex();w.header=file.header;w.extHeader=file.extHeader;
     // The frames come from the table's row objects, so deleted or inserted rows decide what is
     // written; writeID3v2 writes only byte[] entries, so null rows drop out.
     w.v2=v2V.t.subF;w.padding=padB.isSelected();w.bak=bakB.isSelected();
     // 0x10 is the bit writeID3v2 tests to keep the ID3v1 block at the end.
     w.oKept=v1B.isSelected()?0x10:0;w.start();}
   else if(s==reportB && file!=null)report();}

 /** writes the tags of the open file as an HTML page, file.html */
 void report()
  {try{DefaultMutableTreeNode root=new DefaultMutableTreeNode(file.f.getName()),n;
    if(file.v1!=null)
     {root.add(n=new DefaultMutableTreeNode("ID3v1"));
      for(int i=0;i<label.length;i++)
       n.add(new DefaultMutableTreeNode(label[i]+": "+(i<5?file.s1[i]:i==5?""+file.track:genreCB.getItemAt(file.genre))));}
    if(0<file.v2.size())
     {root.add(n=new DefaultMutableTreeNode("ID3v2"));
      for(Object o:file.v2)
       {byte[] b=(byte[])o;String id=new String(b,0,4);boolean e=b[0]=='T' || id.equals("WXXX");
        // Other frames show their body size, length minus the 10-byte header. A 16-byte TIT2 with
        // encoding 0 shows its 5 text bytes, "Hello", after NULs become spaces and are trimmed.
        n.add(new DefaultMutableTreeNode(v2View.name(id)+": "+(b[0]!='T' && b[0]!='W'?b.length-10+" bytes"
         :new String(b,e?11:10,b.length-(e?11:10),e?enc[b[10]]:"ISO-8859-1").replace('\0',' ').trim())));}}
    // The page goes beside the MP3 with .html added, and its path is shown in msg; any error only
    // goes to standard error.
    File h=new File(file.f+".html");
    Files.write(h.toPath(),new tree2html(root).txt.getBytes("UTF-8"));
    msg.setText(h.toString());}
   catch(Exception e){System.err.println("report: "+e);}}
 }
