/*
 * Calls the static jMenuAccoes_Validar_actionPerformed of fmeFrame. Only when the returned string
 * equals "-" does it show an information dialog, titled for global validations, saying no errors
 * were detected.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class fmeFrame_jMenuAccoes_Validar_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuAccoes_Validar_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
      String r = fmeFrame.jMenuAccoes_Validar_actionPerformed(e);
    if (r.equals("-"))
        JOptionPane.showMessageDialog(null, "Não foram detectados erros.", "Validações Globais", JOptionPane.INFORMATION_MESSAGE);
  }
}
