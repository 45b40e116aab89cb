import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** example: a jS, a jT whose column edits through a hexCell, and a jB that opens unicodeJD */
class widgets extends JFrame implements ActionListener
{jS level=new jS();
 jT table=new jT(new String[]{"byte (10 to 3F)"},false);
 hexCell cell=new hexCell();
 jB uB=new jB("Unicode...");
 jTF chr=new jTF("A",4);
 unicodeJD uJD=new unicodeJD();

 public widgets()
  {super("widgets");setDefaultCloseOperation(EXIT_ON_CLOSE);
   level.setUnit("dB");level.bits(8);level.setUsed(true);
   cell.range="XX10-XX3F";table.getColumnModel().getColumn(0).setCellEditor(cell);
   JPanel p=new JPanel();p.add(uB);p.add(chr);
   add(level,BorderLayout.PAGE_START);add(new JScrollPane(table),BorderLayout.CENTER);add(p,BorderLayout.PAGE_END);
   uB.addActionListener(this);uJD.addActionListener(this);pack();}

 /** the button opens the dialog on the field's character; the dialog hands back the typed one */
 public void actionPerformed(ActionEvent e)
  {if(e.getSource()==uB)
    {uJD.toHexa(chr.getText());uJD.pack();uJD.setLocationRelativeTo(uB);uJD.setVisible(true);}
   else chr.setText(uJD.outChar);}

 public static void main(String[] args){new widgets().setVisible(true);}
 }
