/*
 * Provides a JTable over a DefaultTableModel whose right-click menu clears, copies, pastes,
 * deletes, inserts or prunes rows. When built with hasSubF, it keeps a parallel Vector subF that
 * holds one object per row, and each menu row operation updates it at the same index. Mouse events
 * record the selected row and show the menu, and actionPerformed then acts on that row according
 * to the chosen item's text. Helper methods read a cell as text, as a long, or as a hex string.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

class jT extends JTable implements ActionListener,MouseListener
{ JPopupMenu menu=new JPopupMenu();
 /**
  * rowSelected is refreshed on every mouse click, press and release. rowForCopy stays -1 until
  * "Copy selected row" is chosen, so "Paste row" does nothing before a copy.
  */
 JMenuItem jMI;private int rowSelected=-1
,rowForCopy=-1;
 DefaultTableModel tM;
 String[] colName,menuTxt={"Clear row"
,"Copy selected row","Paste row"
,"Delete row","Insert 1 row before"
,"Insert 1 row after","Insert 10 rows after"
,"Insert 50 rows after","Remove all empty rows"}
/**
 * Holds the column names as a Vector because setData passes it to setDataVector as the column
 * identifiers.
 */
; Vector vColName=new Vector();
 /**
  * Stays null when built without sub-frame support.
  */
 Vector subF=null;

 public jT(String[] colName,boolean hasSubF)
  {super(new DefaultTableModel());
   this.colName=colName;
   getTableHeader().setReorderingAllowed(false);
   setRowSelectionAllowed(true);
   setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
   tM=(DefaultTableModel)getModel();tM.setColumnIdentifiers(this.colName);
   if(hasSubF)subF=new Vector();
   // Starts with ten blank rows, and adds a null subF entry for each so that both index the same
   // rows.
   for(int a=0;a<10;a++)
    {tM.insertRow(0,new String[getColumnCount()]);
     if(hasSubF)subF.addElement(null);}
   if(!(colName==null || 0>=colName.length))
    {for(int a=0;a<colName.length;a++)vColName.addElement(colName[a]);vColName.trimToSize();}
   addMouseListener(this);
   // Separators follow "Paste row", "Insert 1 row before" and "Insert 50 rows after".
   for(int a=0;a<menuTxt.length;a++)
    {jMI=new JMenuItem(menuTxt[a]);jMI.addActionListener(this)
;menu.add(jMI);if(a==2 || a==4 || a==7)menu.addSeparator();}
 }
 /**
  * An empty vector gets one null element, so the model receives at least one row. Passing a null
  * subF keeps the previous one.
  */
 public void setData(Vector vector,Vector subF)
  {if(vector.size()==0)vector.addElement(null);tM.setDataVector(vector,vColName)
;if(subF!=null)this.subF=subF;}
 public void mouseClicked(MouseEvent event){popup(event);}
 public void mouseEntered(MouseEvent event) {}
 public void mouseExited(MouseEvent event) {}
 public void mousePressed(MouseEvent event){popup(event);}
 public void mouseReleased(MouseEvent event){popup(event);}
 /**
  * Called from click, press and release because the popup trigger arrives on a different one of
  * these events depending on the platform. The menu opens only over a selected row.
  */
 private void popup(MouseEvent event)
  {rowSelected=getSelectedRow();
   if(!(rowSelected==-1 || !event.isPopupTrigger()))
    menu.show(event.getComponent(),event.getX(),event.getY());}
 public void actionPerformed(ActionEvent event)
  {JMenuItem source=(JMenuItem)event.getSource();
   int colCount=getColumnCount();
   String tmp=source.getText();
   // Because && binds tighter than ||, this branch runs for "Clear row", or for "Delete row" when
   // only one row remains, so the last row is blanked rather than removed.
   if(tmp.equals(menuTxt[0]) || tmp.equals(menuTxt[3]) && getRowCount()==1)
    {for(int b=0;b<colCount;b++)tM.setValueAt(null,rowSelected,b)
;try{subF.setElementAt(null,rowSelected);}catch(Exception e){}}
   else if(tmp.equals(menuTxt[1]))rowForCopy=rowSelected;
   else if(tmp.equals(menuTxt[2]))
    {if(rowForCopy!=-1)
      {for(int b=0;b<tM.getColumnCount();b++)tM.setValueAt(tM.getValueAt(rowForCopy,b),rowSelected,b);
       // When subF is null, this call throws and the exception is ignored, so only the cells are
       // pasted.
       try{subF.setElementAt(subF.elementAt(rowForCopy),rowSelected);}catch(Exception e){}}}
   else if(tmp.equals(menuTxt[3]))
    {try{tM.removeRow(rowSelected);if(subF!=null)subF.removeElementAt(rowSelected);}
     catch(Exception e){}}
   else if(tmp.equals(menuTxt[4]))
    {try{tM.insertRow(rowSelected,new String[colCount]);
         if(subF!=null)subF.add(rowSelected,null);}catch(Exception e){}}
   else if(tmp.equals(menuTxt[5]))
    {tM.addRow(new String[colCount]);if(subF!=null)subF.addElement(null);}
   else if(tmp.equals(menuTxt[6]))
    {for(int b=0;b<10;b++)
      {tM.addRow(new String[colCount]);if(subF!=null)subF.addElement(null);}}
   else if(tmp.equals(menuTxt[7]))
    {for(int b=0;b<50;b++)
      {tM.addRow(new String[colCount]);if(subF!=null)subF.addElement(null);}}
   else if(tmp.equals(menuTxt[8]))clean();}
 /**
  * Scans from the bottom up so that removing row a does not shift rows not yet checked. A row
  * counts as empty when every cell is null, "", or a Number whose int value is 0. Row 0 is never
  * removed, and one blank row is appended afterwards.
  */
 public void clean()
  {try{removeRowSelectionInterval(getSelectedRow(),getSelectedRow());}catch(Exception e){}
   for(int a=getRowCount()-1;0<=a;a--)
    {boolean flag=true;
     for(int b=0;b<getColumnCount();b++)
      if(getValueAt(a,b)!=null)
       try{flag=flag?(((String)getValueAt(a,b)).equals("")):flag;}catch(Exception e)
        {if(((Number)getValueAt(a,b)).intValue()!=0)flag=false;}
     if(flag && a!=0){tM.removeRow(a);if(subF!=null)subF.removeElementAt(a);}}
   tM.addRow(new String[getColumnCount()]);if(subF!=null)subF.addElement(null);}//remove empty rows
 public String getTxt(int row, int col)
  { String value=null;
   try
    {value=(String)getValueAt(row,col);}catch(Exception e){}
   return(value!=null)?value:"";}
 public long getLong(int row, int col)
  {try{return ((Number)getValueAt(row,col)).longValue();}
   catch(Exception e){return 0;}}
 /**
  * Parses the cell as a base-16 string, so "1F" gives 31. A null or non-hex value gives 0.
  */
 public long getHex(int row, int col)
  {try{return Long.parseLong((String)getValueAt(row,col),16);}
   catch(Exception e){return 0;}}
 public void setObject(int row,Object object)
  {try{subF.setElementAt(object,row);}catch(Exception e){}}
 public Object getObject(int row)
  {try{return subF.elementAt(row);}catch(Exception e){return null;}}

 public boolean isCellEditable(int row, int col)
  {if(getColumnModel().getColumn(0).getHeaderValue().equals("frame ID"))
    return(col==0 && subF.elementAt(row)==null);// only a frame ID without sub-frame data is editable
   else return true;}
 }
