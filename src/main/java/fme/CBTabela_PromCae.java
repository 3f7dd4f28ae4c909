/*
 * Backs the promoter's economic-activity (CAE) table on page "IdProm_1", with the same columns,
 * designation lookup, validation rules and XML extra as the project CAE table, but it writes
 * nothing to CBData. It is built either by fetching the page from fmeFrame.Paginas or from a frame
 * passed in, and both paths then run initialize.
 */
package fme;

//***************************************************************************************
class CBTabela_PromCae extends CBTabela {

    Frame_IdProm_1 P01;

    //------- Handler
    //
    public String getPagina() {
        return "IdProm_1";
    }

    CBTabela_PromCae() {
        super();

        // When the page is not registered, initialize is skipped and the table stays unconfigured.
        P01 = (Frame_IdProm_1) fmeFrame.Paginas.getPage("IdProm_1");
        if (P01 == null) {
            return;
        }
        //
        initialize();
    }

    /**
     * Uses the given frame instead of looking it up; the frame must not be null, because
     * initialize calls its table and scroll pane getters.
     */
    CBTabela_PromCae(Frame_IdProm_1 frame) {

        super();
        P01 = frame;
        initialize();
    }

    void initialize() {

        this.tag = "PromCae";
        started = true;
        //
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("cae", "CAE", true, true, true, null);
        cols[1] = new CHTabColModel("cae_d", "Designação", false, false, true, null);
        cols[2] = new CHTabColModel("perc", "%", true, true, true, CFLib.VLD_PERC);
        //
        init_dados(4);
        init_handler(P01.getJTable_CAE());
        P01.getJTable_CAE().addKeyListener(new TableKeyListener(this));
        handler.width = P01.getJScrollPane_CAE().getWidth() - 2;
        handler.set_col_comboD(0, 0.20, null, CTabelas.Cae, 0, 450);
        handler.set_col(1, 0.70, null);
        handler.set_col_text(2, 0.10, "R");
    }

    //------- Eventos
    //
    void on_update(String tag, int row, String v) {
        //
        if (tag.equals("cae")) {
            //
            String design = "";
            // Only the designation is refreshed; unlike the project table, no row changes shared
            // CBData fields.
            if (v.length() > 0) {
                design = (String) CTabelas.Cae.lookup(0, v, 1);
            }
            setColValue("cae_d", row, design);
        }
    }

    //------- Validação
    //
    CHValid_Grp validar(CHValid_Grp err_list, String cp) {

        int row, j;
        CHValid_Msg msg;
        TabError e;
        String title = "Actividade(s) Económica(s) do Promotor";
        // A non-empty cp is appended as-is to the group title; cp must not be null, because
        // length() is called on it.
        if (cp.length() > 0) {
            title += cp;
        }

        if (err_list == null) {
            err_list = new CHValid_Grp(this, title);
        }
        //
        if (isUnique("cae") == false) {
            msg = new CHValid_Msg("unique", "Não podem existir CAE's repetidas");
            err_list.add_msg(msg);
        }
        e = isIncomplet("R-R");
        if (e != null) {
            msg = new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o", ""), e.row, e.col);
            err_list.add_msg(msg);
        }
        if (_lib.round(getSum("perc")) != 100) {
            msg = new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da actividade");
            err_list.add_msg(msg);
        }
        // Verificar ordem das CAE's (decrescente %)
        double v = 0;
        double v_anterior = 0;
        // Same order check as the project table: blank percentages are skipped, only the first
        // rise between filled rows is reported, and a blank row-0 percentage leaves the baseline
        // at 0.
        for (row = 0, j = dados.size(); row < j; row++) {
            String s = ((String[]) dados.elementAt(row))[getColIndex("perc")];
            if (s.length() > 0) {
                v = Double.parseDouble(s);
                if (row == 0) {
                    v_anterior = v;
                } else if (_lib.round(v) > _lib.round(v_anterior)) {
                    msg = new CHValid_Msg("ordem", "Deve indicar as CAE's por ordem decrescente de % ("
                            + _lib.to_format(v_anterior) + " < " + _lib.to_format(v) + ")");
                    err_list.add_msg(msg);
                    break;
                } else {
                    v_anterior = v;
                }
            }
        }
        return err_list;
    }

//------- Export xml
//
    String on_xml(String tag, int row, String v) {

        String s = "";

        // Adds the designation as an extra cae_d element, for the code column only.
        if (tag.equals("cae")) {
            s += _lib.xml_encode("cae_d", this.getColValue("cae_d", row));
        }
        return s;
    }
}
