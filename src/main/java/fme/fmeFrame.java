/*
 * Main window of the form. It builds the menu bar and hosts the pages held by the shared
 * fmePaginas in its centre. Each menu action is routed either to the current page or to every page
 * through the Pagina_Base methods print_page, validar_pg and clear_page. At start-up it either
 * mounts the configuration named by fmeMain.Config, parsing it with SAX and reading settings from
 * CParseConfig.hconfig, or shows only the parameters page. Fonts, logo, title and several menu
 * items are static so pages and static actions can reach them. Saving, sending and exiting share
 * one path through validation, file choice, CBData.save and, for sending, the CEnvio dialog.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.parsers.SAXParserFactory;

//  Janela principal do formulário
//
//***************************************************************************************
public class fmeFrame extends JFrame {

    private static final long serialVersionUID = 1L;

    // Números no formato português (1.000,00) e diálogos em português
    static {
        // Runs when the class is first loaded, so later number formatting uses this locale:
        // _lib.to_format(1234.5) gives "1.234,50".
        Locale.setDefault(new Locale("pt", "BR"));
    }

    // Helvetica (Nimbus Sans); sem ela, a letra lógica Dialog
    static Font letra = new Font("Nimbus Sans", Font.PLAIN, 10);
    static Font letra_bold = new Font("Nimbus Sans", Font.BOLD, 10);
    static Font letra_pequena = new Font("Nimbus Sans", Font.PLAIN, 9);
    static Font letra_titulo = new Font("Nimbus Sans", Font.BOLD, 14);
    static ImageIcon logoPagina = new ImageIcon(fmeFrame.class.getResource("logo.png"));

    /**
     * Used as the window title and in the About text when no configuration is loaded.
     */
    static final String TITULO_SEM_CONFIG = "Formulário de Candidatura - Vale I&DT e Vale Inovação";

    /**
     * Created by the constructor; the static actions rely on it, so a fmeFrame must exist before
     * they run.
     */
    static fmePaginas Paginas;
    /**
     * Stays empty until mount_new_config reads "titulo"; pages put it in their print footer.
     */
    static String title = "";

    /**
     * Static so mount_new_config can enable them once a configuration is mounted; jbInit creates
     * them.
     */
    static JMenuItem jMenuFile_Save;
    static JMenuItem jMenuFile_SaveAs;
    static JMenuItem jMenuFile_Imprimir;
    static JMenuItem jMenuAccoes_ValidarPagina;
    static JMenuItem jMenuAccoes_Validar;
    static JMenuItem jMenuAccoes_Limpar;
    static JMenuItem jMenuAccoes_Enviar;

    JMenu jMenuPaginas = new JMenu("Páginas");

    /**
     * Paginas must exist before jbInit, because jbInit places Paginas.scroll in the window.
     */
    public fmeFrame() {
        Paginas = new fmePaginas(this);
        jbInit();
        if (fmeMain.Config != null) {
            mount_new_config(fmeMain.Config);
        } else {
            // Without a configuration only the parameters page is added, under the tag "Params"
            // that Frame_Params also uses by default.
            setTitle(TITULO_SEM_CONFIG);
            Frame_Params p = new Frame_Params();
            Paginas.add(p, "Params", "Parâmetros da candidatura");
            Paginas.show("Params");
        }
    }

    private void jbInit() {
        setSize(740, 720);
        // Closing the window does nothing by itself; the listener routes it through the exit
        // action, which asks about unsaved changes first.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                jMenuFile_Exit_actionPerformed(null);
            }
        });
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(Paginas.scroll, BorderLayout.CENTER);

        JMenu jMenuFile = new JMenu("Ficheiro");
        JMenuItem jMenuFile_Open = new JMenuItem("Abrir...");
        jMenuFile_Open.addActionListener(new fmeFrame_jMenuFile_Open_actionAdapter(this));
        jMenuFile_Save = new JMenuItem("Guardar");
        jMenuFile_Save.addActionListener(new fmeFrame_jMenuFile_Save_actionAdapter(this));
        jMenuFile_SaveAs = new JMenuItem("Guardar Como...");
        jMenuFile_SaveAs.addActionListener(new fmeFrame_jMenuFile_SaveAs_actionAdapter(this));
        jMenuFile_Imprimir = new JMenuItem("Imprimir...");
        jMenuFile_Imprimir.addActionListener(new fmeFrame_jMenuFile_Imprimir_actionAdapter(this));
        JMenuItem jMenuFile_ImprimirPagina = new JMenuItem("Imprimir Página");
        jMenuFile_ImprimirPagina.addActionListener(new fmeFrame_jMenuFile_ImprimirPagina_actionAdapter(this));
        JMenuItem jMenuFile_Exit = new JMenuItem("Sair");
        jMenuFile_Exit.addActionListener(new fmeFrame_jMenuFile_Exit_ActionAdapter(this));
        jMenuFile.add(jMenuFile_Open);
        jMenuFile.add(jMenuFile_Save);
        jMenuFile.add(jMenuFile_SaveAs);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuFile_Imprimir);
        jMenuFile.add(jMenuFile_ImprimirPagina);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuFile_Exit);

        JMenu jMenuAccoes = new JMenu("Acções");
        jMenuAccoes_ValidarPagina = new JMenuItem("Validar Página");
        jMenuAccoes_ValidarPagina.addActionListener(new fmeFrame_jMenuAccoes_ValidarPagina_actionAdapter(this));
        jMenuAccoes_Validar = new JMenuItem("Validar");
        jMenuAccoes_Validar.addActionListener(new fmeFrame_jMenuAccoes_Validar_actionAdapter(this));
        JMenuItem jMenuAccoes_LimparPagina = new JMenuItem("Limpar Página");
        jMenuAccoes_LimparPagina.addActionListener(new fmeFrame_jMenuAccoes_LimparPagina_actionAdapter(this));
        jMenuAccoes_Limpar = new JMenuItem("Limpar");
        jMenuAccoes_Limpar.addActionListener(new fmeFrame_jMenuAccoes_Limpar_actionAdapter(this));
        jMenuAccoes_Enviar = new JMenuItem("Enviar...");
        jMenuAccoes_Enviar.addActionListener(new fmeFrame_jMenuFile_Send_actionAdapter(this));
        JMenuItem jMenuAccoes_VersaoOk = new JMenuItem("Verificar Versão...");
        jMenuAccoes_VersaoOk.addActionListener(new fmeFrame_jMenuAccoes_VersaoOk_actionAdapter(this));
        jMenuAccoes.add(jMenuAccoes_ValidarPagina);
        jMenuAccoes.add(jMenuAccoes_Validar);
        jMenuAccoes.addSeparator();
        jMenuAccoes.add(jMenuAccoes_LimparPagina);
        jMenuAccoes.add(jMenuAccoes_Limpar);
        jMenuAccoes.addSeparator();
        jMenuAccoes.add(jMenuAccoes_Enviar);
        jMenuAccoes.add(jMenuAccoes_VersaoOk);

        JMenu jMenuHelp = new JMenu("Ajuda");
        JMenuItem jMenuHelp_About = new JMenuItem("Acerca...");
        jMenuHelp_About.addActionListener(new fmeFrame_jMenuHelp_About_ActionAdapter(this));
        jMenuHelp.add(jMenuHelp_About);

        JMenuBar jMenuBar = new JMenuBar();
        jMenuBar.add(jMenuFile);
        jMenuBar.add(jMenuAccoes);
        jMenuBar.add(jMenuPaginas);
        jMenuBar.add(jMenuHelp);
        setJMenuBar(jMenuBar);
    }

    // Ficheiro de configuração ou tabela: caminho de um ficheiro ou,
    // não existindo, nome de um recurso do programa
    //
    static InputStream getRecurso(String name) throws FileNotFoundException {
        // A real file path takes priority. If "cfg.xml" exists in the working directory it is read
        // from disk. Otherwise the name is looked up as a resource relative to this class's
        // package. A FileNotFoundException is thrown when neither is found.
        File f = new File(name);
        if (f.isFile()) {
            return new FileInputStream(f);
        }
        InputStream in = fmeFrame.class.getResourceAsStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }

    // Monta as páginas, tabelas e parâmetros de uma configuração
    //
    void mount_new_config(String cfg) {
        // Pages and the config map are emptied first, so nothing from a previous configuration
        // survives.
        Paginas.clear();
        CParseConfig.hconfig.clear();
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(getRecurso(cfg), new CParseConfig());
        } catch (Exception e) {
            // A failed parse only shows an error. The method carries on, so the title falls back
            // to "" and the menu items are still enabled.
            JOptionPane.showMessageDialog(null, "Configuração " + cfg + ": " + e.toString(), "Erro", JOptionPane.ERROR_MESSAGE);
        }
        title = (String) CParseConfig.hconfig.get("titulo");
        if (title == null) {
            title = "";
        }
        setTitle(title);
        // Enables the file and action items that depend on a mounted configuration.
        JMenuItem acoes[] = {jMenuFile_Save, jMenuFile_SaveAs, jMenuFile_Imprimir, jMenuAccoes_ValidarPagina,
                             jMenuAccoes_Validar, jMenuAccoes_Limpar, jMenuAccoes_Enviar};
        for (int i = 0; i < acoes.length; i++) {
            acoes[i].setEnabled(true);
        }
        // Shows the first page in the list, if the configuration added any.
        if (Paginas.paginas.size() > 0) {
            Paginas.show(((fmePagina) Paginas.paginas.elementAt(0)).tag);
        }
    }

    // Pergunta ao servidor, sem esperar, se há versão mais recente do formulário
    //
    void verifyConnection() {
        // Without a "servidor" entry no version check is made.
        if (CParseConfig.hconfig.get("servidor") == null) {
            return;
        }
        // The query runs off the event thread so a slow server never freezes the window. The
        // warning is posted back with invokeLater because Swing components must be used on the
        // event thread.
        new Thread() {
            public void run() {
                final String r = CVersaoOk.perguntar_versao();
                // Only a reply starting with "NOVA" triggers the warning. substring(4) drops those
                // four letters and trim removes the spaces around what is left.
                if (r != null && r.startsWith("NOVA")) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            JOptionPane.showMessageDialog(fmeFrame.this, "Existe uma versão mais recente do formulário: "
                                    + r.substring(4).trim() + ".\nPor favor, obtenha a nova versão antes de enviar a candidatura.",
                                    "Versão", JOptionPane.WARNING_MESSAGE);
                        }
                    });
                }
            }
        }.start();
    }

    // Alterações por guardar: pergunta se as guarda; false se o utilizador cancelar
    //
    boolean confirmar_alteracoes(ActionEvent e, String titulo) {
        // There is nothing to ask when there are no unsaved changes or no configuration is loaded.
        if (!CBData.dirty || fmeMain.Config == null) {
            return true;
        }
        int r = JOptionPane.showConfirmDialog(this, "A candidatura tem alterações que não foram guardadas.\nDeseja guardá-las?",
                                              titulo, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        // YES returns whether the save succeeded and NO returns true. CANCEL, or closing the
        // dialog, returns false so the caller stops.
        if (r == JOptionPane.YES_OPTION) {
            return jMenuFile_Save_actionPerformed(e, false, false, false);
        }
        return r == JOptionPane.NO_OPTION;
    }

    JFileChooser escolher_ficheiro(File f) {
        // Opens in the folder of the given file; with no file the chooser starts in its default
        // folder.
        JFileChooser fc = new JFileChooser(f == null ? null : f.getParentFile());
        fc.setFileFilter(new FileNameExtensionFilter("Candidaturas (*.xml)", "xml"));
        if (f != null) {
            fc.setSelectedFile(f);
        }
        return fc;
    }

    //------- Ficheiro
    //
    void jMenuFile_Open_actionPerformed(ActionEvent e) {
        if (!confirmar_alteracoes(e, "Abrir")) {
            return;
        }
        JFileChooser fc = escolher_ficheiro(CBData.ficheiro);
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            fmeMain.cb.open(fc.getSelectedFile());
        }
    }

    // como: pergunta sempre o nome; validar: só guarda sem erros; enviar: depois abre o envio
    //
    boolean jMenuFile_Save_actionPerformed(ActionEvent e, boolean como, boolean validar, boolean enviar) {
        // With validar set, a full validation runs first. Any message shows the dialog, and
        // mostrar_erros then returns "" instead of "-", so the save is refused.
        if (validar && !jMenuAccoes_Validar_actionPerformed(e).equals("-")) {
            return false;
        }
        File f = CBData.ficheiro;
        // A name is asked for when como is set or the application has never been saved.
        if (como || f == null) {
            JFileChooser fc = escolher_ficheiro(f);
            if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return false;
            }
            f = fc.getSelectedFile();
            // Adds the extension when it is missing: "cand" becomes "cand.xml", while "CAND.XML"
            // is kept as it is.
            if (!f.getName().toLowerCase().endsWith(".xml")) {
                f = new File(f.getPath() + ".xml");
            }
            // Declining to overwrite an existing file aborts the save.
            if (f.exists() && JOptionPane.showConfirmDialog(this, "O ficheiro " + f.getName() + " já existe. Deseja substituí-lo?",
                    "Guardar", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return false;
            }
        }
        if (!CBData.save(f)) {
            return false;
        }
        // The sending dialog opens only after a successful save, with the file just written.
        if (enviar) {
            new CEnvio(f).setVisible(true);
        }
        return true;
    }

    void jMenuFile_Imprimir_actionPerformed(ActionEvent e) {
        new Dialog_Print().setVisible(true);
    }

    /**
     * Prints only the page now shown, through its print_page.
     */
    void jMenuFile_ImprimirPagina_actionPerformed(ActionEvent e) {
        ((Pagina_Base) Paginas.actual.frame).print_page();
    }

    void jMenuFile_Exit_actionPerformed(ActionEvent e) {
        if (confirmar_alteracoes(e, "Sair")) {
            System.exit(0);
        }
    }

    //------- Acções
    //
    static String mostrar_erros(CHValid_Grp grp, String titulo) {
        // Returns "-" when there are no messages. Returns "" once the dialog has been shown, which
        // the save path treats as a failed validation.
        if (grp.n_msgs() == 0) {
            return "-";
        }
        new Dialog_Valid(grp, titulo).setVisible(true);
        return "";
    }

    String jMenuAccoes_ValidarPagina_actionPerformed(ActionEvent e) {
        return mostrar_erros(((Pagina_Base) Paginas.actual.frame).validar_pg(), "Validações da Página");
    }

    /**
     * Static so the save path can call it; collects each page's group, in page order, under one
     * "Validação" group.
     */
    static String jMenuAccoes_Validar_actionPerformed(ActionEvent e) {
        CHValid_Grp grp = new CHValid_Grp("Validação");
        for (int i = 0; i < Paginas.paginas.size(); i++) {
            grp.add_grp(((Pagina_Base) ((fmePagina) Paginas.paginas.elementAt(i)).frame).validar_pg());
        }
        return mostrar_erros(grp, "Validações Globais");
    }

    void jMenuAccoes_LimparPagina_actionPerformed(ActionEvent e) {
        if (JOptionPane.showConfirmDialog(this, "Deseja limpar os dados desta página?", "Limpar Página",
                                          JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            ((Pagina_Base) Paginas.actual.frame).clear_page();
            // Marks the data as changed, so exiting or opening another file asks to save.
            CBData.setDirty();
        }
    }

    void jMenuAccoes_Limpar_actionPerformed(ActionEvent e) {
        if (JOptionPane.showConfirmDialog(this, "Deseja limpar os dados de todas as páginas?", "Limpar",
                                          JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Clears all data at once through CBData, not page by page.
            CBData.Clear();
            CBData.setDirty();
        }
    }

    void jMenuFile_Send_actionPerformed(ActionEvent e) {
        // Sending is a save with validation that reuses the current file and, on success, opens
        // the CEnvio dialog.
        jMenuFile_Save_actionPerformed(e, false, true, true);
    }

    void jMenuAccoes_VersaoOk_actionPerformed(ActionEvent e) {
        new CVersaoOk().setVisible(true);
    }

    //------- Páginas e Ajuda
    //
    void jMenuPagina_actionPerformed(ActionEvent e) {
        // Finds the page whose menu item fired the event; the loop does not stop at the first
        // match.
        for (int i = 0; i < Paginas.paginas.size(); i++) {
            fmePagina p = (fmePagina) Paginas.paginas.elementAt(i);
            if (p.menuItem == e.getSource()) {
                Paginas.show(p.tag);
            }
        }
    }

    void jMenuHelp_About_actionPerformed(ActionEvent e) {
        // The version comes from the configuration; without it the About box shows only the title.
        String versao = (String) CParseConfig.hconfig.get("versao");
        JOptionPane.showMessageDialog(this, (fmeMain.Config == null ? TITULO_SEM_CONFIG : title)
                + (versao == null ? "" : "\nVersão " + versao), "Acerca", JOptionPane.INFORMATION_MESSAGE);
    }
}
