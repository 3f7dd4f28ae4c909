package fme;

import java.util.Vector;

//  Grupo de resultados de validação: de um registo, de uma página ou de todas
//
//***************************************************************************************
class CHValid_Grp {
    XMLDataHandler reg;
    String titulo;
    Vector msgs = new Vector();     // CHValid_Msg
    Vector grps = new Vector();     // CHValid_Grp

    CHValid_Grp(XMLDataHandler _reg, String _titulo) {
        reg = _reg;
        titulo = _titulo;
    }

    CHValid_Grp(String _titulo) {
        titulo = _titulo;
    }

    void add_msg(CHValid_Msg m) {
        msgs.addElement(m);
    }

    void add_grp(CHValid_Grp g) {
        if (g != null) {
            grps.addElement(g);
        }
    }

    int n_msgs() {
        int n = msgs.size();
        for (int i = 0; i < grps.size(); i++) {
            n += ((CHValid_Grp) grps.elementAt(i)).n_msgs();
        }
        return n;
    }

    // Página do registo do grupo ou, sem registo, do primeiro subgrupo que a tenha
    //
    String getPagina() {
        if (reg != null) {
            return reg.getPagina();
        }
        for (int i = 0; i < grps.size(); i++) {
            String p = ((CHValid_Grp) grps.elementAt(i)).getPagina();
            if (p != null) {
                return p;
            }
        }
        return null;
    }
}
