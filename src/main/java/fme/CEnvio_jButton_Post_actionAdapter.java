/*
 * Forwards each action event it receives to jButton_Post_actionPerformed on the CEnvio instance
 * given at construction.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//---------------------------------------------------
class CEnvio_jButton_Post_actionAdapter implements ActionListener {

    CEnvio adaptee;

    CEnvio_jButton_Post_actionAdapter(CEnvio adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton_Post_actionPerformed(e);
    }
}
