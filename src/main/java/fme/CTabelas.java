/*
 * Registers the four lookup tables by name in a static map when the class loads, so getTable finds
 * them by the names used in the configuration. mount_cfg_table replaces a registered table's
 * titles and rows with the contents of a resource file, and ignores names that are not registered.
 * Read failures are shown in a dialog instead of being thrown.
 */
package fme;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JOptionPane;

//  Tabelas de consulta do formulário; os dados vêm dos ficheiros
//  indicados na configuração (secção "tabelas")
//
//***************************************************************************************
class CTabelas {

    static CTabela Cae = new CTabela("Cae");
    static CTabela AreasQualif = new CTabela("AreasQualif");
    static CTabela Entidades = new CTabela("Entidades");
    static CTabela Pontuacao = new CTabela("Pontuacao");

    static HashMap tabelas = new HashMap();
    static {
        tabelas.put(Cae.name, Cae);
        tabelas.put(AreasQualif.name, AreasQualif);
        tabelas.put(Entidades.name, Entidades);
        tabelas.put(Pontuacao.name, Pontuacao);
    }

    static CTabela getTable(String name) {
        return (CTabela) tabelas.get(name);
    }

    // Carrega a tabela 'name' do ficheiro 'value': uma linha de títulos e
    // uma linha por registo, colunas separadas por ';' (UTF-8)
    //
    static void mount_cfg_table(String name, String value) {
        CTabela t = getTable(name);
        if (t == null) {
            return;
        }
        try {
            InputStream in = fmeFrame.getRecurso(value);
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            Vector linhas = new Vector();
            String s;
            // Titles are reset so that the first non-blank line becomes the header. Blank lines
            // are skipped wherever they appear.
            t.titles = null;
            while ((s = r.readLine()) != null) {
                if (s.trim().length() == 0) {
                    continue;
                }
                if (t.titles == null) {
                    // Limit -1 keeps trailing empty fields, so "a;b;" splits into three columns
                    // rather than two.
                    t.titles = s.split(";", -1);
                } else {
                    linhas.addElement(s.split(";", -1));
                }
            }
            r.close();
            // Rows are swapped in only after the whole file has been read. If an exception occurs,
            // data_table keeps its earlier rows, but titles may already have changed.
            t.data_table = linhas;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Tabela " + name + " (" + value + "): " + e.toString());
        }
    }
}
