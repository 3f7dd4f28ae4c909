/*
 * Modal dialog that shows a validation result as a tree built from a CHValid_Grp. Each group's
 * messages become leaf nodes, and each subgroup with at least one message at any depth becomes a
 * child node, built recursively. Group nodes keep a reference to their group, so Ir can walk from
 * the selected node up towards the root until a group reports a page tag, then show that page and
 * close the dialog.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreeSelectionModel;

//  Resultado de uma validação: mensagens por página e por grupo;
//  Ir mostra a página da mensagem (ou grupo) seleccionada.
//
//***************************************************************************************
class Dialog_Valid extends JDialog {

	private static final long serialVersionUID = 1L;

	JTree jTree;
	JButton jButton_Go = new JButton("Ir");
	JButton jButton_Close = new JButton("Fechar");

	// Nó da árvore: guarda o grupo de validação (null nas mensagens)
	static class No extends DefaultMutableTreeNode {
		private static final long serialVersionUID = 1L;
		CHValid_Grp grp;

		No(String texto, CHValid_Grp _grp) {
			super(texto);
			grp = _grp;
		}
	}

	Dialog_Valid(CHValid_Grp grp, String titulo) {
		super(fmeMain.frame, titulo, true);
		// a raiz é o grupo validado (a página, ou todas): as mensagens ficam sob a página
		No root = new No(grp == null ? titulo : grp.titulo, grp);
		montar(root, grp);
		jTree = new JTree(root);
		jTree.setShowsRootHandles(true);
		jTree.setFont(fmeFrame.letra);
		jTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// getRowCount grows as each row expands, so the loop also reaches the rows it has just
		// revealed and the whole tree opens fully expanded.
		for (int i = 0; i < jTree.getRowCount(); i++) jTree.expandRow(i);

		jButton_Go.addActionListener(new Dialog_Valid_jButton_Go_actionAdapter(this));
		jButton_Close.addActionListener(new Dialog_Valid_jButton_Close_actionAdapter(this));
		JPanel jPanel_Botoes = new JPanel(new FlowLayout(FlowLayout.CENTER));
		jPanel_Botoes.add(jButton_Go);
		jPanel_Botoes.add(jButton_Close);

		JScrollPane sp = new JScrollPane(jTree);
		sp.setPreferredSize(new Dimension(640, 380));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(sp, BorderLayout.CENTER);
		getContentPane().add(jPanel_Botoes, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(fmeMain.frame);
	}

	// Mensagens do grupo e, por baixo, os subgrupos que têm mensagens
	private void montar(No no, CHValid_Grp grp) {
		if (grp == null) return;
		for (int i = 0; i < grp.msgs.size(); i++)
			no.add(new No(((CHValid_Msg) grp.msgs.elementAt(i)).getText(), null));
		for (int i = 0; i < grp.grps.size(); i++) {
			CHValid_Grp g = (CHValid_Grp) grp.grps.elementAt(i);
			// n_msgs counts nested messages too, so a subgroup with no messages of its own but
			// some in its descendants still appears. Only groups that are empty all the way down
			// are skipped.
			if (g.n_msgs() == 0) continue;
			No sub = new No(g.titulo, g);
			no.add(sub);
			montar(sub, g);
		}
	}

	void jButton_Go_actionPerformed(ActionEvent e) {
		if (jTree.getSelectionPath() == null) return;
		TreeNode n = (TreeNode) jTree.getSelectionPath().getLastPathComponent();
		// Message nodes have a null grp, so selecting a message falls through to its parent group.
		// A group whose page is null or empty passes the search to its own parent. If no node up
		// to the root has a page, nothing happens and the dialog stays open.
		for (; n != null; n = n.getParent()) {
			CHValid_Grp g = ((No) n).grp;
			String tag = g == null ? null : g.getPagina();
			if (tag != null && tag.length() > 0) {
				fmeFrame.Paginas.show(tag);
				dispose();
				return;
			}
		}
	}

	void jButton_Close_actionPerformed(ActionEvent e) {
		dispose();
	}
}
