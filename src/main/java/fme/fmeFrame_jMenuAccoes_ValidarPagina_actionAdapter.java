/*
 * Runs the page validation on the given fmeFrame. Only when the returned string equals "-" does it
 * show an information dialog saying no errors were detected; any other result shows nothing here.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class fmeFrame_jMenuAccoes_ValidarPagina_actionAdapter implements ActionListener {
  fmeFrame adaptee;

  fmeFrame_jMenuAccoes_ValidarPagina_actionAdapter(fmeFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
      String r = adaptee.jMenuAccoes_ValidarPagina_actionPerformed(e);
    if (r.equals("-"))
        JOptionPane.showMessageDialog(null, "Não foram detectados erros.", "Validações da Página", JOptionPane.INFORMATION_MESSAGE);
  }
}
