/*
 * Starts the application. main sets the cross-platform look and feel, applies fmeFrame.letra as
 * the font for many Swing component types and takes an optional first argument as the
 * configuration name. The constructor then builds the frame and a CTabelas, and picks the data
 * handler from Config. It centres the window, shows it and calls verifyConnection. configure later
 * loads a new configuration into the existing frame.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class fmeMain
{
    /**
     * Shared data handler; its class depends on whether Config was null when the constructor ran.
     */
    static XMLDataHandler cb=null;
    /**
     * Configuration file name, or null when none was given; set from the first command-line
     * argument or by configure.
     */
    static String Config=null;

    /**
     * The main window, set by the constructor; configure calls into it, so configure must only run
     * after construction.
     */
    static fmeFrame frame;

    //Construct the application
    public fmeMain()
    {
        frame = new fmeFrame();
        // The CTabelas instance is not kept; only its construction matters here.
        new CTabelas();

        // Choose the data handler depending on whether a configuration file was given
        if (Config == null)
            cb = new CBData_Noconfig();
        else
        {
            cb = new CBData();
            CBData.Clear();
        }

        //Validates frames in this window
        frame.validate();
        //Center the window in the screen
        Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
        // Clamps the frame to the screen and then centres it: a 1024x768 screen with an 800x600
        // frame gives location (112, 84).
        Dimension frameSize = frame.getSize();
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;
        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
        frame.setSize(frameSize);
        frame.setLocation((screenSize.width -frameSize.width)/2,
                          (screenSize.height-frameSize.height)/2);
        frame.setVisible(true);

        // verifyConnection runs only after the frame has been sized, placed and made visible.
        frame.verifyConnection();
    }

    //Main method
    public static void main(String[] args)
    {
        try
        {
            // Only this call can raise the caught exceptions. If it does, all the font and tooltip
            // settings below are skipped, and the empty catches let startup go on with the default
            // look and feel.
            UIManager.setLookAndFeel( UIManager.getCrossPlatformLookAndFeelClassName());

            UIManager.put("Button.font",fmeFrame.letra);
    	    UIManager.put("ToggleButton.font",fmeFrame.letra);
    	    UIManager.put("RadioButton.font",fmeFrame.letra);
    	    UIManager.put("CheckBox.font",fmeFrame.letra);
    	    UIManager.put("ColorChooser.font",fmeFrame.letra);
    	    UIManager.put("ComboBox.font",fmeFrame.letra);
    	    UIManager.put("Label.font",fmeFrame.letra);
    	    UIManager.put("List.font",fmeFrame.letra);
    	    UIManager.put("MenuBar.font",fmeFrame.letra);
    	    UIManager.put("MenuItem.font",fmeFrame.letra);
    	    UIManager.put("RadioButtonMenuItem.font",fmeFrame.letra);
    	    UIManager.put("CheckBoxMenuItem.font",fmeFrame.letra);
    	    UIManager.put("Menu.font",fmeFrame.letra);
    	    UIManager.put("PopupMenu.font",fmeFrame.letra);
    	    UIManager.put("OptionPane.font",fmeFrame.letra);
    	    UIManager.put("Panel.font",fmeFrame.letra);
    	    UIManager.put("EditorPane.font",fmeFrame.letra);
    	    UIManager.put("ProgressBar.font",fmeFrame.letra);
    	    UIManager.put("ScrollPane.font",fmeFrame.letra);
    	    UIManager.put("Viewport.font",fmeFrame.letra);
    	    UIManager.put("TabbedPane.font",fmeFrame.letra);
    	    UIManager.put("Table.font",fmeFrame.letra);
    	    UIManager.put("TableHeader.font",fmeFrame.letra);
    	    UIManager.put("TextField.font",fmeFrame.letra);
    	    UIManager.put("FormattedTextField.font",fmeFrame.letra);
    	    UIManager.put("PasswordField.font",fmeFrame.letra);
    	    UIManager.put("TextArea.font",fmeFrame.letra);
    	    UIManager.put("TextPane.font",fmeFrame.letra);
    	    UIManager.put("EditorPane.font",fmeFrame.letra);
    	    UIManager.put("TitledBorder.font",fmeFrame.letra);
            UIManager.put("ToolBar.font",fmeFrame.letra);
    	    UIManager.put("ToolTip.font",fmeFrame.letra);
            // Tooltips get white text on a background given as RGB 0x5A, 0x91, 0xD3.
            UIManager.put("ToolTip.foreground", Color.white); 
            UIManager.put("ToolTip.background", new Color(0x5A,0x91,0xD3)); 
    	    UIManager.put("Tree.font",fmeFrame.letra);
        }
        catch( InstantiationException ex1) { }
        catch( ClassNotFoundException ex2) { }
        catch( UnsupportedLookAndFeelException ex3) { }
        catch( IllegalAccessException ex4) { }
        // Only the first argument is read. Config must be set before construction, because the
        // constructor chooses the data handler from it.
        if (args.length > 0) Config = args[0];
        new fmeMain();
    }

    /**
     * Records the new configuration name and has the existing frame mount it; unlike the
     * constructor, it leaves cb unchanged.
     */
    public static void configure( String cfgfilename )
    {
        Config = cfgfilename;
        frame.mount_new_config(cfgfilename);
    }

}
