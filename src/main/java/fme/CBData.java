/*
 * Holds the application's records as static fields shared by the whole program, with the Registos
 * array fixing the order in which they are searched and written. Opening a file first checks it
 * with a throwaway parse, then clears every started record and parses again, so the inherited
 * reader hands each top-level element to getRegisto. Saving writes the root, the configuration
 * name and each started record's xml(). The fields ficheiro and dirty track the current file and
 * whether there are unsaved changes.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.JOptionPane;

//  Dados da candidatura: os registos de todas as páginas
//
//***************************************************************************************
class CBData extends XMLDataHandler {

    static CBRegisto_Promotor Promotor;
    static CBRegisto_Dimensao Dimensao;
    static CBTabela_PromCae PromCae;
    static CBTabela_Balanco Balanco;
    static CBRegisto_DadosProjecto DadosProjecto;
    static CBRegisto_Responsavel Responsavel;
    static CBTabela_ProjCae ProjCae;
    static CBRegisto_ObjectivosIDT ObjectivosIDT;
    static CBRegisto_ResultadosIDT ResultadosIDT;
    static CBRegisto_ObjectivosInov ObjectivosInov;
    static CBRegisto_ResultadosInov ResultadosInov;
    static CBRegisto_Texto1B_1 Texto1B_1;

    /**
     * Starts empty, so Clear and save do nothing until a CBData has been constructed.
     */
    static XMLDataHandler Registos[] = new XMLDataHandler[0];

    static String cae = "";
    static String turismo = "0";

    static File ficheiro = null;      // ficheiro aberto ou guardado
    static boolean dirty = false;     // alterações por guardar

    // Cria os registos; os das páginas que a configuração não tem ficam por iniciar
    //
    CBData() {
        Promotor = new CBRegisto_Promotor();
        Dimensao = new CBRegisto_Dimensao();
        PromCae = new CBTabela_PromCae();
        Balanco = new CBTabela_Balanco();
        DadosProjecto = new CBRegisto_DadosProjecto();
        Responsavel = new CBRegisto_Responsavel();
        ProjCae = new CBTabela_ProjCae();
        ObjectivosIDT = new CBRegisto_ObjectivosIDT();
        ResultadosIDT = new CBRegisto_ResultadosIDT();
        ObjectivosInov = new CBRegisto_ObjectivosInov();
        ResultadosInov = new CBRegisto_ResultadosInov();
        Texto1B_1 = new CBRegisto_Texto1B_1("Texto1B_1", "Descrição do Projecto");
        // This order is the order in which save writes the records and getRegisto searches them.
        XMLDataHandler r[] = {Promotor, Dimensao, PromCae, Balanco, DadosProjecto, Responsavel, ProjCae,
                              ObjectivosIDT, ResultadosIDT, ObjectivosInov, ResultadosInov, Texto1B_1};
        Registos = r;
        ficheiro = null;
    }

    static void setDirty() {
        dirty = true;
    }

    // Limpa todos os registos iniciados: candidatura nova
    //
    static void Clear() {
        for (int i = 0; i < Registos.length; i++) {
            // Records that are not started (pages the configuration lacks) are skipped.
            if (Registos[i] instanceof CBRegisto && Registos[i].started) {
                ((CBRegisto) Registos[i]).Clear();
            }
            if (Registos[i] instanceof CBTabela && Registos[i].started) {
                ((CBTabela) Registos[i]).Clear();
            }
        }
        cae = "";
        turismo = "0";
        dirty = false;
    }

    XMLDataHandler getRegisto(String _tag) {
        for (int i = 0; i < Registos.length; i++) {
            // Only started records receive values: an unknown tag, or the tag of a record that is
            // not started, yields null, and that element's values are dropped.
            if (Registos[i].started && Registos[i].tag.equals(_tag)) {
                return Registos[i];
            }
        }
        return null;
    }

    // Abre uma candidatura; um ficheiro que não o seja deixa os dados como estão
    //
    boolean open(File f) {
        // A plain XMLDataHandler finds no records, so this parse only checks the root name. On
        // failure it has already shown the error, and the current data is left untouched.
        if (!new XMLDataHandler().read(f)) {
            return false;
        }
        // Clearing first keeps values that the new file lacks from carrying over from the previous
        // candidature. It also resets cae, turismo and dirty.
        Clear();
        read(f);
        ficheiro = f;
        dirty = false;
        return true;
    }

    static boolean save(File f) {
        // The writer is closed even when a write fails, and UTF-8 matches the declaration written
        // on the next line.
        try (Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8")) {
            w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            w.write("<" + RAIZ + ">\n");
            // The reader stores this element in config, which CBData_Noconfig.open uses to load
            // the right configuration before reading.
            w.write(_lib.xml_encode("fme-config", fmeMain.Config));
            for (int i = 0; i < Registos.length; i++) {
                if (Registos[i].started) {
                    w.write(Registos[i].xml());
                }
            }
            w.write("</" + RAIZ + ">\n");
        } catch (Exception e) {
            // On failure ficheiro and dirty keep their old values, so the previous file stays
            // current and the changes still count as unsaved.
            JOptionPane.showMessageDialog(null, "Não foi possível guardar o ficheiro " + f.getName() + ":\n" + e.toString(), "Guardar", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        ficheiro = f;
        dirty = false;
        return true;
    }
}
