/*
 * Text field that always reports a plain 12-point Serif font. dim(x) fixes its minimum, preferred
 * and maximum size to width x at the preferred height.
 */
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTextField;

class jTF extends JTextField
{ public jTF(){super();}
 public jTF(int x){super(x);}
 public jTF(String txt,int x){super(txt,x);}
 public Font getFont(){return new Font("Serif",Font.PLAIN,12);}
 public void dim(int x)
  {Dimension d=new Dimension(x,(int)getPreferredSize().getHeight());
   setMinimumSize(d);setPreferredSize(d);setMaximumSize(d);}
 }
