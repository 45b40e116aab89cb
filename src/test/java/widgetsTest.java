/*
 * Checks three controls alone: the jS scale and readout, the range filtering of hexCell and the
 * character that unicodeJD hands back.
 */
import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.Test;

/** the rules of the controls jS, hexCell and unicodeJD (needs a display: xvfb-run) */
public class widgetsTest
{@Test public void jSRescalesOnBitsAndReadsZeroWhenNotUsed()
  {jS s=new jS();s.setUnit("dB");s.setS(16383);
   // bits(8) sets the range to -255..255, and the slider reads 0 while unused.
   s.bits(8);
   assertEquals(255,s.slider.getMaximum());assertEquals(-255,s.slider.getMinimum());
   assertEquals(0,s.getS());
   s.setUsed(true);assertEquals(127,s.getS());
   assertEquals("+31.8dB",s.readout.getText());
   s.setUnit("%");assertEquals("149.8%",s.readout.getText());
   s.setS(-255);s.setUnit("dB");assertEquals("-64.0dB",s.readout.getText());
   s.slider.setValue(0);assertEquals("0.0dB",s.readout.getText());}

 static String edit(hexCell h,String v)
  {h.getTableCellEditorComponent(new JTable(1,1),v,true,0,0);h.stopCellEditing();
   return (String)h.getCellEditorValue();}
 @Test public void hexCellKeepsValuesInItsRange()
  {hexCell h=new hexCell();
   h.range="XX10-XX3F";
   assertEquals("10",edit(h,"10"));assertEquals("3F",edit(h,"3f"));
   // Values outside 10 to 3F become two spaces.
   assertEquals("  ",edit(h,"40"));assertEquals("  ",edit(h,"0F"));
   h.range="XXFF any";
   // Lowercase and padded input is normalized, so "a " becomes "0A".
   assertEquals("0A",edit(h,"a "));assertEquals("FF",edit(h,"FF"));
   h.range="XX00 any";
   assertEquals("  ",edit(h,"20"));}

 @Test public void unicodeJDHandsBackTheTypedCharacter()
  {final unicodeJD u=new unicodeJD();final int[] fired={0};
   u.addActionListener(e->fired[0]++);
   // The Ox prefix and trailing space are still read as U+00E9, and OK fires the listener once.
   u.toHexa("A");u.hexa.setText("Ox00E9 ");u.ok.doClick();
   assertEquals("\u00e9",u.outChar);assertEquals(1,fired[0]);
   // Cancel clears outChar without firing.
   u.ko.doClick();
   assertEquals("",u.outChar);assertEquals(1,fired[0]);
   // FEFF and FFFE hand back nothing.
   u.hexa.setV("FEFF");u.ok.doClick();assertEquals("",u.outChar);
   u.hexa.setV("FFFE");u.ok.doClick();assertEquals("",u.outChar);}
 }
