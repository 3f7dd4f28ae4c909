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

    interface Job {
        void run() throws Exception;
    }

    // Starts the program with these command-line arguments
    static fmeFrame start(String... args) throws Exception {
        edt(() -> {
            if (fmeMain.frame != null) {
                fmeMain.frame.dispose();
            }
            fmeMain.Config = null;
            fmeMain.main(args);
        });
        return fmeMain.frame;
    }

    static void edt(Job job) throws Exception {
        get(() -> {
            job.run();
            return null;
        });
    }

    static <T> T get(Callable<T> c) throws Exception {
        Object[] r = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            try {
                r[0] = c.call();
            } catch (Throwable t) {
                r[1] = t;
            }
        });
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
        Thread t = new Thread(() -> {
            long fim = System.currentTimeMillis() + 20000;
            while (System.currentTimeMillis() < fim) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) {
                        JDialog d = (JDialog) w;
                        SwingUtilities.invokeLater(() -> {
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
            f.completeExceptionally(new AssertionError("no dialog shown"));
        });
        t.setDaemon(true);
        t.start();
        return f;
    }

    // Answers the next dialog by pressing the button with this text
    static CompletableFuture<String> answer(String button) {
        return answer(d -> click(d, button));
    }

    static String text(CompletableFuture<String> f) throws Exception {
        return f.get(30, TimeUnit.SECONDS);
    }

    static void click(Container c, String button) {
        AbstractButton b = find(c, AbstractButton.class, button);
        if (b == null) {
            throw new AssertionError("no button " + button + " in " + texts(c));
        }
        b.doClick();
    }

    // The first component of the class with this text (any text when null)
    static <T extends Component> T find(Container c, Class<T> cls, String text) {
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

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
