import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;

/**
 * Check box and switchable panel: unchecked shows "Not used", and checked shows a slider with a
 * computed readout and a peak field. stateChanged routes check box events to the card switch and
 * slider events to setReadout. bits rescales the slider and the peak limit, and getS and getP
 * return 0 while the box is unchecked.
 */
class jS extends JPanel implements ChangeListener {
  jChB usedB = new jChB("");
  JPanel cards = new JPanel(new CardLayout());
  JPanel option = new JPanel(new GridBagLayout());
  /**
   * Starts at the signed 16-bit range until bits sets a symmetric -v..v range.
   */
  JSlider slider = new JSlider(JSlider.HORIZONTAL, -32768, 32767, 0);
  JFormattedTextField peak;
  JTextField readout = new JTextField(6);
  String unit = "";

  NumberFormat            peakFormat = NumberFormat.getIntegerInstance(getLocale());
  /**
   * Limits the peak to 0..16777215 (2^24-1) at first; bits lowers the maximum to the slider's.
   */
  NumberFormatter         peakFormatter = new NumberFormatter(peakFormat);

  //////////////////////////////////////////////////////////////////
  public jS() {
    // Only the check box is listened to during construction; the slider listener is added last.
    usedB.addChangeListener(this);
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    add(usedB);

    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    c.gridy = 0; c.gridx = 0; c.weightx = 1.0;
    option.add(slider, c);
    c.weightx = 0; c.gridx++;
    readout.setEditable(false);
    readout.setHorizontalAlignment(JTextField.RIGHT);
    option.add(readout, c);
    c.gridx++; option.add(new JLabel("   Peak: "), c);

     peakFormatter.setMinimum(new Integer(0));
     peakFormatter.setMaximum(new Integer(16777215));
    peak = new JFormattedTextField(peakFormatter);
    peak.setValue(new Integer(0));
    peak.setColumns(6);
    // Pins the peak field to its minimum size so the BoxLayout cannot stretch it.
    peak.setPreferredSize(peak.getMinimumSize());
    peak.setMaximumSize(peak.getMinimumSize());
    c.gridx++; option.add(peak, c);

    // Added first, so CardLayout shows "Not used" at start, matching the unchecked box.
    cards.add(new JLabel("   Not used"), "nu");
    cards.add(option, "op");
    add(cards);
    slider.addChangeListener(this);
  }
  //////////////////////////////////////////////////////////////////
  public void bits(int v) {
    // The listener is detached so the range changes below do not trigger setReadout midway.
    slider.removeChangeListener(this);
    // Turns the bit count into the maximum magnitude, e.g. 8 gives 255.
    v = (1 << v) - 1;
    // Scales the current position by the old maximum: 16384 of 32767 becomes 127 of 255.
    int i = (int)((float)slider.getValue() * v / slider.getMaximum());
    slider.setMinimum(-v); slider.setMaximum(v);
    peakFormatter.setMaximum(new Integer(v));

    // setReadout is called directly because the listener is still detached.
    slider.setValue(i);setReadout();
    slider.addChangeListener(this);
  }

  //////////////////////////////////////////////////////////////////
  public void setS(int v) { slider.setValue(v); };
  //////////////////////////////////////////////////////////////////
  public int  getS   () { return isUsed() ? slider.getValue() : 0; };
  //////////////////////////////////////////////////////////////////
  public void setP   (int v) { peak.setValue(new Integer(v)); };
  //////////////////////////////////////////////////////////////////
  public int  getP   () { return isUsed() ? ((Number)peak.getValue()).intValue() : 0; };
  //////////////////////////////////////////////////////////////////
  public void setUsed(boolean b) { usedB.setSelected(b); };
  //////////////////////////////////////////////////////////////////
  public boolean isUsed() { return usedB.isSelected(); };

  //////////////////////////////////////////////////////////////////
  public void setUnit(String u) { unit = u; setReadout(); }
  //////////////////////////////////////////////////////////////////
  private void setReadout() {
    // i is the position in thousandths of the maximum. For "%" it is offset by 1000, so -max, 0
    // and max read 0.0%, 100.0% and 200.0%.
    int i = (int)(1000f * slider.getValue() / slider.getMaximum() + (unit.equals("%")?1000:0));
    // Without "%", i is divided by 1.5625 and by 10, so max reads "+64.0" and -max reads "-64.0";
    // only positive values get a "+".
    readout.setText((unit.equals("%") | 0 >= i?"":"+")
      + (unit.equals("%") ? i / (float)10 : (int)(i / 1.5625) / (float)10)
      + unit);
  }

  //////////////////////////////////////////////////////////////////
  public void stateChanged(ChangeEvent e) {
    Object s = e.getSource();
    if (s == usedB) {
      ((CardLayout)cards.getLayout()).show(cards, usedB.isSelected() ? "op" : "nu");
    } else if (s == slider) setReadout();
  }
}
