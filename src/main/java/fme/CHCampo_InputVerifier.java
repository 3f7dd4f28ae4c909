/*
 * Validates a component through the CHCampo in its "handler" client property, and records the last
 * component that failed in the static editing field.
 */
package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

// Input Verifier para todos os componentes
//
//***************************************************************************************
class CHCampo_InputVerifier extends InputVerifier {
    static CHCampo editing = null;
    public CHCampo_InputVerifier() {
        super();
    }

    public boolean verify(JComponent jcomp) {

        // Removed during vldOnline so that a focus change inside that call cannot re-enter verify
        // for the same component.
        jcomp.setInputVerifier(null);
        CHCampo c = (CHCampo) jcomp.getClientProperty("handler");
        boolean ok = c.vldOnline();
        jcomp.setInputVerifier(this);
        if (!ok) {
            editing = c;
        }
        if (ok) {
            editing = null;
        }
        return ok;
    }
}
