/*
 * Holds one validation message for a field tag, optionally tied to a table row and column, where
 * -1 means none. getText and toString replace every "%o" marker with the full phrase.
 */
package fme;

//  Mensagem de validação; "%o" significa preenchimento obrigatório
//
//***************************************************************************************
class CHValid_Msg {
    String tag;
    String msg;
    int row = -1;
    int col = -1;

    CHValid_Msg(String _tag, String _msg) {
        tag = _tag;
        msg = _msg;
    }

    CHValid_Msg(String _tag, String _msg, int _row, int _col) {
        this(_tag, _msg);
        row = _row;
        col = _col;
    }

    String getText() {
        return msg.replaceAll("%o", "preenchimento obrigatório");
    }

    public String toString() {
        return getText();
    }
}
