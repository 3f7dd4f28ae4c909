/*
 * Keeps the fields of one form page as a list of CHCampo and moves their values to and from an XML
 * element named by tag. xml() first refreshes every value from its component, then writes one
 * encoded element per field in list order, while xml_value sends a read value back to the field
 * with that tag. Subclasses override on_update and on_xml.
 */
package fme;

import java.util.Vector;

//  Registo de campos de uma página
//
//***************************************************************************************
class CBRegisto extends XMLDataHandler {

    Vector Campos = new Vector();       // CHCampo

    /**
     * Linear search, so the first field with the tag wins; null means no field has it.
     */
    CHCampo getByName(String _tag) {
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            if (c.tag.equals(_tag)) {
                return c;
            }
        }
        return null;
    }

    void extract() {
        for (int i = 0; i < Campos.size(); i++) {
            ((CHCampo) Campos.elementAt(i)).extract();
        }
    }

    void Clear() {
        for (int i = 0; i < Campos.size(); i++) {
            ((CHCampo) Campos.elementAt(i)).clear();
        }
    }

    // Eventos
    //
    void on_update(String _tag) {
    }

    String on_xml(String _tag) {
        return "";
    }

    // xml
    //
    String xml() {
        extract();
        String s = "<" + tag + ">\n";
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            s += _lib.xml_encode(c.tag, c.v) + on_xml(c.tag);
        }
        return s + "</" + tag + ">\n";
    }

    void xml_value(String _tag, String v) {
        CHCampo c = getByName(_tag);
        if (c != null) {
            c.setStringValue(v);
        }
    }
}
