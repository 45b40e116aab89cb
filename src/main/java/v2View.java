import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** the ID3v2 frames: a row a frame, edited with the row menu; a selected frame is named and shown */
class v2View extends JPanel implements ListSelectionListener
{jT t=new jT(new String[]{"frame ID"},true);
 jL idL=new jL(" ");
 jSEP bin=new jSEP("",false);
 boolean busy=false;
 /** frame ID = name, from frameID.txt */
 static Properties names=new Properties();
 static
  {try{names.load(v2View.class.getResourceAsStream("/frameID.txt"));}
   catch(Exception e){System.err.println("frameID.txt: "+e);}}

 public v2View()
  {super(new BorderLayout());
   JScrollPane sp=new JScrollPane(t);sp.setPreferredSize(new Dimension(120,300));
   bin.setPreferredSize(new Dimension(400,300));
   add(idL,BorderLayout.PAGE_START);add(sp,BorderLayout.LINE_START);add(bin,BorderLayout.CENTER);
   t.getSelectionModel().addListSelectionListener(this);}

 /** a row a frame, its byte[] as the row's object; one empty row when there are none */
 public void setFrames(Vector v2)
  {Vector rows=new Vector(),subF=new Vector(v2);
   for(Object o:v2)
    {Vector r=new Vector();r.addElement(new String((byte[])o,0,4));rows.addElement(r);}
   if(subF.size()==0)subF.addElement(null);
   t.setData(rows,subF);idL.setText(" ");bin.setTxt("");}

 /** TIT2 gives "TIT2 Title/songname/content description"; an unknown ID is given as it is */
 static String name(String s)
  {String n=names.getProperty(s);return n==null?s:s+" "+n;}

 public void expandFrameID(String s){idL.setText(name(s));}
 public void view(Object o){bin.setBin((byte[])o);}

 public void valueChanged(ListSelectionEvent e)
  {int r=t.getSelectedRow();
   if(e.getValueIsAdjusting() || r<0 || busy)return;
   busy=true;setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
   v2ViewT th=new v2ViewT();th.v2V=this;th.s=t.getTxt(r,0);th.o=t.getObject(r);th.start();}
 }
