import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.text.MaskFormatter;

/** popup to type a hexa UNICODE char */

class unicodeJD extends JDialog implements ActionListener
{jFTF hexa=new jFTF(hex());
 JButton ok=new jB("OK"),ko=new jB("Cancel");
 ActionListener aListener=null;
 public String outChar="";

 public Font getFont(){return new Font("Serif",Font.PLAIN,14);}

 public unicodeJD()
  {setUndecorated(true);setResizable(false);
   if(0<=System.getProperty("java.specification.version").compareToIgnoreCase("1.5"))
    try{setAlwaysOnTop(true);}catch(Exception e){} // ok Java 1.5+
   {JPanel p=new JPanel(new FlowLayout(FlowLayout.LEFT));// hexa -> UNICODE character
    p.setBorder(BorderFactory.createTitledBorder(
                     BorderFactory.createLineBorder(Color.BLUE),"Type an hexa value:"));
    getContentPane().add(p,BorderLayout.PAGE_START);p.add(hexa);p.add(ok);p.add(ko);}
   ok.addActionListener(this);ko.addActionListener(this);}
 protected MaskFormatter hex()
  {MaskFormatter m=null;
   try{m=new MaskFormatter("OxHHHH ");}catch(ParseException e){}
   m.setPlaceholderCharacter('0');m.setValueContainsLiteralCharacters(false);m.setCommitsOnValidEdit(true);
   return m;}
 public void actionPerformed(ActionEvent event)
  {char c;
   setVisible(false);if(event.getSource()!=ok){outChar="";return;}
   if((c=(char)(hexa.getInt()))=='\uFEFF' || c=='\uFFFE')outChar="";
   else outChar=Character.toString(c);
   if(aListener !=null)aListener.actionPerformed
    (new ActionEvent(this,ActionEvent.ACTION_PERFORMED,null
    ,EventQueue.getMostRecentEventTime(),0));}
 public synchronized void addActionListener(ActionListener l){aListener=l;}
 public void toHexa(String cBuff)
  {char c=(cBuff!=null && cBuff.length()==1)?cBuff.charAt(0):'\u0000';
   hexa.setV((((c<0x10)?"000":(c<0x100)?"00":(c<0x1000)?"0":"")+
     Integer.toHexString(c).toUpperCase()));}
 public String toString(){return "unicodeJD";}
}
