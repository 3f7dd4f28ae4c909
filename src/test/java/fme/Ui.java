/*
 * Drives the program as a user would, keeping every call into Swing on the event thread. get runs
 * a Callable through invokeAndWait and rethrows anything it threw as an AssertionError in the test
 * thread; edt, start, fill and type build on it. Modal dialogs are answered by a daemon thread
 * from answer, armed before the action that opens them: it finds the dialog, records its texts on
 * the event thread, runs the chosen action and completes a future that text reads. find, textOf
 * and texts walk component trees depth first and serve click, premir and modal. Shared state is
 * the program's statics, which start resets before each run.
 */
package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

// Drives the program as a user does: starts it through fmeMain.main and
// answers its modal dialogs from another thread.
class Ui {

    /**
     * Like Runnable but may throw checked exceptions, so edt accepts lambdas that call methods
     * declaring Exception.
     */
    interface Job {
        void run() throws Exception;
    }

    // Starts the program with these command-line arguments
    static fmeFrame start(String... args) throws Exception {
        // Disposing the previous frame and clearing Config before main runs stops a test from
        // inheriting an earlier configuration; fmeMain.frame is read only after main has returned
        // on the event thread.
        edt(() -> {
            if (fmeMain.frame != null) {
                fmeMain.frame.dispose();
            }
            fmeMain.Config = null;
            fmeMain.main(args);
        });
        return fmeMain.frame;
    }

    /**
     * Wraps the job as a Callable returning null, so it shares get's error handling.
     */
    static void edt(Job job) throws Exception {
        get(() -> {
            job.run();
            return null;
        });
    }

    static <T> T get(Callable<T> c) throws Exception {
        // r[0] holds the result and r[1] anything thrown, because a lambda can only write through
        // an effectively final local. invokeAndWait returns only after the call ends, so both
        // slots are set when read, and it cannot be called from the event thread itself.
        Object[] r = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                r[0] = c.call();
            } catch (Throwable t) {
                r[1] = t;
            }
        });
        // Failures on the event thread, assertion errors included, are rethrown here, so the test
        // fails in its own thread.
        if (r[1] != null) {
            throw new AssertionError(r[1]);
        }
        @SuppressWarnings("unchecked")
        T t = (T) r[0];
        return t;
    }

    // Waits, in another thread, for the next modal dialog; hands it to the
    // action on the event thread; the future holds the dialog's texts
    static CompletableFuture<String> answer(Consumer<JDialog> action) {
        CompletableFuture<String> f = new CompletableFuture<>();
        // Checks the window list every 50 ms for up to 20 seconds and takes the first showing
        // modal JDialog. The thread then returns, so one call answers one dialog.
        Thread t = new Thread(() -> {
            long fim = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < fim) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
                        JDialog d = (JDialog) w;
                        SwingUtilities.invokeLater(() -> {
                            // Texts are gathered before the action, since pressing a button may
                            // close the dialog. If the action fails, the future carries the error
                            // and the dialog is disposed, so the blocked call that showed it can
                            // return.
                            String texts = d.getTitle() + "\n" + texts(d.getContentPane());
                            try {
                                action.accept(d);
                                f.complete(texts);
                            } catch (Throwable e) {
                                f.completeExceptionally(e);
                                d.dispose();
                            }
                        });
                        return;
                    }
                }
                pause(50);
            }
            // No modal dialog in 20 seconds: text then fails with this error instead of waiting.
            f.completeExceptionally(new AssertionError("no dialog shown"));
        });
        // As a daemon, it cannot keep the JVM alive if the test finishes first.
        t.setDaemon(true);
        t.start();
        return f;
    }

    // Answers the next dialog by pressing the button with this text
    static CompletableFuture<String> answer(String button) {
        return answer(d -> click(d, button));
    }

    // Answers the next file dialog by choosing this file
    static CompletableFuture<String> answerFile(java.io.File file) {
        return answer(d -> {
            // The chooser is found anywhere inside the dialog; setting the file and approving it
            // completes the dialog as a user's pick would.
            javax.swing.JFileChooser fc = find(d, javax.swing.JFileChooser.class, null);
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
    }

    // The showing dialog that is or holds a c
    static JDialog modal(Class<? extends Component> c) throws Exception {
        // Unlike answer, this waits in the caller's thread for up to 20 seconds and returns the
        // dialog without acting on it. The window list is read on the event thread each time, and
        // a dialog matches if it is a c or holds one anywhere in its tree.
        for (long fim = System.currentTimeMillis() + 20000; System.currentTimeMillis() < fim; pause(50)) {
            JDialog d = get(() -> (JDialog) java.util.Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog
                    && w.isShowing() && (c.isInstance(w) || find((JDialog) w, c, null) != null)).findFirst().orElse(null));
            if (d != null) {
                return d;
            }
        }
        throw new AssertionError("no " + c.getSimpleName() + " shown");
    }

    // Presses the dialog's button; returns the message it shows, closed with OK
    static String premir(JDialog d, String botao) throws Exception {
        // invokeLater rather than edt, because the button may open a modal message that would hold
        // an invokeAndWait until closed; this thread then waits for the JOptionPane, reads it and
        // presses OK.
        SwingUtilities.invokeLater(() -> click(d, botao));
        JDialog m = modal(JOptionPane.class);
        String t = get(() -> texts(m));
        edt(() -> click(m, "OK"));
        return t;
    }

    static String text(CompletableFuture<String> f) throws Exception {
        // Waits 30 seconds, longer than answer's 20, so a missing dialog shows up as answer's own
        // error rather than a timeout.
        return f.get(30, TimeUnit.SECONDS);
    }

    /**
     * Must run on the event thread. When the button is missing, the error lists every text in the
     * container.
     */
    static void click(Container c, String button) {
        AbstractButton b = find(c, AbstractButton.class, button);
        if (b == null) {
            throw new AssertionError("no button " + button + " in " + texts(c));
        }
        b.doClick();
    }

    // The first component of the class with this text (any text when null)
    static <T extends Component> T find(Container c, Class<T> cls, String text) {
        // Depth first in component order, testing a component before its children; the first match
        // wins and null means none.
        for (Component x : c.getComponents()) {
            if (cls.isInstance(x) && (text == null || text.equals(textOf(x)))) {
                return cls.cast(x);
            }
            if (x instanceof Container) {
                T r = find((Container) x, cls, text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Only buttons, labels, text components and option panes give a text, the pane's being its
     * message as a string. Anything else gives null, so it never matches a find with text.
     */
    static String textOf(Component x) {
        if (x instanceof AbstractButton) {
            return ((AbstractButton) x).getText();
        }
        if (x instanceof JLabel) {
            return ((JLabel) x).getText();
        }
        if (x instanceof JTextComponent) {
            return ((JTextComponent) x).getText();
        }
        if (x instanceof JOptionPane) {
            return String.valueOf(((JOptionPane) x).getMessage());
        }
        return null;
    }

    /**
     * One text per line, each parent before its children: the same order that find walks.
     */
    static String texts(Container c) {
        StringBuilder s = new StringBuilder();
        for (Component x : c.getComponents()) {
            String t = textOf(x);
            if (t != null) {
                s.append(t).append('\n');
            }
            if (x instanceof Container) {
                s.append(texts((Container) x));
            }
        }
        return s.toString();
    }

    // Types the text into the component, with the focus in it, as the keyboard does
    static void type(Component c, String text) throws Exception {
        // Waits up to 100 × 20 ms = 2 seconds for focus, but types even if focus never comes. The
        // empty edt at the end returns only once the KEY_TYPED events posted before it have been
        // dispatched.
        edt(() -> c.requestFocus());
        for (int i = 0; i < 100 && get(() -> !c.isFocusOwner()); i++) {
            pause(20);
        }
        for (char ch : text.toCharArray()) {
            java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                    new java.awt.event.KeyEvent(c, java.awt.event.KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                                                java.awt.event.KeyEvent.VK_UNDEFINED, ch));
        }
        edt(() -> { });
    }

    // Fills every page of the configuration validly, through the pages' components
    static void fill() throws Exception {
        // All values are set in one event-thread job. The CAE rows give 100% for the promoter and
        // 60 + 40 = 100% for the project, in decreasing order, which meets the table rules
        // ValidarTest checks.
        edt(() -> {
            Frame_IdProm_1 p1 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
            p1.getJTextField_Nome().setText("Têxteis Exemplo, Lda");
            p1.getJCheckBox_Pequena().doClick();
            CBData.PromCae.handler.setValueAt("13201", 0, 0);
            CBData.PromCae.handler.setValueAt("100", 0, 2);

            CHTabela b = CBData.Balanco.handler;
            b.setValueAt("1000", 1, 1);
            b.setValueAt("1000", 11, 1);
            b.setValueAt("2500,5", 5, 2);
            b.setValueAt("2500,5", 20, 2);

            Frame_Proj_1 p3 = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
            p3.getJTextField_Designacao().setText("Novo tecido técnico");
            p3.getJTextField_Eleg().setText("25.000,00");
            p3.getJComboBox_Area().setSelectedIndex(1);
            p3.getJComboBox_Entidade().setSelectedIndex(4);
            p3.getJTextField_Nome().setText("Ana Sá");
            p3.getJTextField_Funcao().setText("Gerente");
            p3.getJTextField_Telemovel().setText("912345678");
            p3.getJTextField_Email().setText("ana@empresa.pt");
            CBData.ProjCae.handler.setValueAt("13201", 0, 0);
            CBData.ProjCae.handler.setValueAt("60", 0, 2);
            CBData.ProjCae.handler.setValueAt("55111", 1, 0);
            CBData.ProjCae.handler.setValueAt("40", 1, 2);

            // Uses whichever objective and result registers the configuration started, so fill
            // serves both vale-idt.xml and vale-inovacao.xml.
            CBRegisto obj = CBData.ObjectivosIDT.started ? CBData.ObjectivosIDT : CBData.ObjectivosInov;
            CBRegisto res = CBData.ResultadosIDT.started ? CBData.ResultadosIDT : CBData.ResultadosInov;
            ((CHCampo_Combo) obj.getByName("obj_2")).combo.setSelectedIndex(3);
            ((CHCampo_Combo) res.getByName("res_1")).combo.setSelectedIndex(2);

            ((Frame_Texto1B_1) fmeFrame.Paginas.getPage("Texto1B_1")).getJTextArea_Txt().setText("Descrição: acção & <inovação>.");
        });
    }

    /**
     * If interrupted, the sleep ends early and the interrupt flag is set again for the caller to
     * see.
     */
    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
