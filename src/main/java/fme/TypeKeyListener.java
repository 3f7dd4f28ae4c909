/*
 * Filters typed characters for a field: backspace and delete always pass, and any other key is
 * consumed when the CFType rejects it.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TypeKeyListener extends KeyAdapter {
    CFType t;

    TypeKeyListener( CFType _t ) {
        t = _t;
    }

    public void keyTyped( KeyEvent e) {
        if (t == null) return;

        char c = e.getKeyChar();

        if (c == KeyEvent.VK_BACK_SPACE) return;
        if (c == KeyEvent.VK_DELETE) return;
        if (! t.acceptKey(c)) 
            e.consume();
    }
}
