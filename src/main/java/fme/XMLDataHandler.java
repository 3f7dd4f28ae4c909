package fme;

import java.io.File;

import javax.swing.JOptionPane;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

//  Leitura e escrita xml de uma candidatura.
//
//  Ficheiro:  <candidatura>
//               <fme-config>vale-idt.xml</fme-config>
//               <Registo> <campo>valor</campo> ... </Registo>
//               <Tabela> <reg> <coluna>valor</coluna> ... </reg> ... </Tabela>
//             </candidatura>
//
//  Cada valor lido é entregue ao registo que o detém (getRegisto).
//
//***************************************************************************************
class XMLDataHandler extends DefaultHandler {

    static final String RAIZ = "candidatura";

    String tag = "";
    /**
     * A register that is not started is skipped by save, Clear and getRegisto.
     */
    boolean started = false;

    public String getPagina() {
        return "";
    }

    // Escrita do registo em xml
    //
    String xml() {
        return "";
    }

    // Recepção de valores lidos (registos)
    //
    void xml_row() {
    }

    void xml_value(String _tag, String v) {
    }

    // Registo que detém a etiqueta (tratadores de dados)
    //
    XMLDataHandler getRegisto(String _tag) {
        // With this null, a plain handler only checks the root and reads fme-config, delivering no
        // values.
        return null;
    }

    // Leitura
    //
    String raiz;
    String config;
    private XMLDataHandler reg;
    private int nivel;
    private StringBuffer texto;

    // Lê o ficheiro; false (com mensagem) se não for uma candidatura
    //
    boolean read(File f) {
        // Reset on every read so the same handler can read again. raiz stays null until the first
        // element.
        raiz = null;
        config = "";
        nivel = 0;
        try {
            // entidades e DTD externos não são lidos: o ficheiro pode vir de outra pessoa
            SAXParserFactory fabrica = SAXParserFactory.newInstance();
            fabrica.setFeature("http://xml.org/sax/features/external-general-entities", false);
            fabrica.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // An external entity is then skipped, not read: "A&x;" is delivered as "A".
            fabrica.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            fabrica.newSAXParser().parse(f, this);
        } catch (Exception e) {
            // Any parse error, including a file that is not xml at all, ends as "not a
            // candidatura".
            raiz = null;
        }
        if (!RAIZ.equals(raiz)) {
            JOptionPane.showMessageDialog(null, "O ficheiro " + f.getName() + " não é uma candidatura.", "Abrir", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    boolean open(File f) {
        return read(f);
    }

    public void startElement(String uri, String localName, String qName, Attributes attrs) {
        nivel++;
        // The buffer restarts at each element, so text before a child element is lost and only
        // leaf text is delivered.
        texto = new StringBuffer();
        if (nivel == 1) {
            raiz = qName;
        }
        if (nivel == 2) {
            // Level 2 is a register or fme-config. An unknown tag gives reg null, and everything
            // inside it is ignored.
            reg = getRegisto(qName);
        }
        // A level 3 "reg" starts a table row before its level 4 columns arrive.
        if (nivel == 3 && reg != null && qName.equals("reg")) {
            reg.xml_row();
        }
    }

    public void endElement(String uri, String localName, String qName) {
        if (nivel == 2 && qName.equals("fme-config")) {
            config = texto.toString();
        }
        // Level 3 is a field of a register, level 4 a column of a table row. The "reg" element
        // itself delivers nothing.
        if ((nivel == 3 || nivel == 4) && reg != null && !qName.equals("reg")) {
            reg.xml_value(qName, texto.toString());
        }
        texto = new StringBuffer();
        nivel--;
    }

    public void characters(char buf[], int offset, int len) {
        // The parser may split one text into several calls, so pieces are appended.
        texto.append(buf, offset, len);
    }
}
