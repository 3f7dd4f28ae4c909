/*
 * Holds one shared printer job and shows the platform print dialog for it.
 */
package fme;

import java.awt.print.PrinterJob;

class CHPrintPage {

	static PrinterJob pj = PrinterJob.getPrinterJob();

	CHPrintPage() {
		pj = PrinterJob.getPrinterJob();
	}

	static boolean setup() {
		return pj.printDialog();
	}

}
