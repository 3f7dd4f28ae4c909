/*
 * Balance sheet table with one fixed row per RUBRICAS entry and two numeric columns, pre-project
 * and post-project. Rows named first in SOMAS hold totals: they are made read-only, and each time
 * on_update runs for a value column every total of that column is recomputed. Clear rewrites the
 * labels after wiping the cells. validar checks that the pre-project column has some entry and
 * that, in each filled column, total assets equal total equity plus liabilities.
 */
package fme;

//  Balanço: rubricas com os valores pré-projecto (históricos) e
//  pós-projecto (previsionais); as linhas em maiúsculas são somas
//
//***************************************************************************************
class CBTabela_Balanco extends CBTabela {

    Frame_Balanco P;
    CHTabQuadro quadro;

    static final String RUBRICAS[] = {
        "ACTIVO NÃO CORRENTE",
        "Activos fixos tangíveis",
        "Activos intangíveis",
        "Investimentos financeiros",
        "ACTIVO CORRENTE",
        "Inventários",
        "Clientes",
        "Outras contas a receber",
        "Caixa e depósitos bancários",
        "TOTAL DO ACTIVO",
        "CAPITAL PRÓPRIO",
        "Capital realizado",
        "Reservas",
        "Resultados transitados",
        "Outras variações no capital próprio",
        "Resultado líquido do período",
        "PASSIVO NÃO CORRENTE",
        "Financiamentos obtidos (MLP)",
        "Outras contas a pagar (MLP)",
        "PASSIVO CORRENTE",
        "Fornecedores",
        "Estado e outros entes públicos",
        "Financiamentos obtidos (CP)",
        "Outras contas a pagar (CP)",
        "TOTAL DO CAPITAL PRÓPRIO E PASSIVO"
    };
    /**
     * Indexes into RUBRICAS of the two totals that validar compares.
     */
    static final int TOTAL_ACTIVO = 9;
    static final int TOTAL_CP_PASSIVO = 24;

    // Somas, por ordem de cálculo: linha calculada, linhas somadas
    //
    static final int SOMAS[][] = {
        {0, 1, 2, 3},
        {4, 5, 6, 7, 8},
        {TOTAL_ACTIVO, 0, 4},
        {10, 11, 12, 13, 14, 15},
        {16, 17, 18},
        {19, 20, 21, 22, 23},
        {TOTAL_CP_PASSIVO, 10, 16, 19}
    };

    public String getPagina() {
        return "Balanco";
    }

    CBTabela_Balanco() {
        super();

        // Without the Balanco page the table stays not started, with no columns or rows.
        P = (Frame_Balanco) fmeFrame.Paginas.getPage("Balanco");
        if (P == null) {
            return;
        }
        started = true;
        tag = "Balanco";
        //
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("rubrica", "Rubrica", false, false, true, null);
        cols[1] = new CHTabColModel("pre", "Pré-projecto", true, true, true, CFLib.VLD_VALOR_S0);
        cols[2] = new CHTabColModel("pos", "Pós-projecto", true, true, true, CFLib.VLD_VALOR_S0);
        //
        init_dados(RUBRICAS.length);
        // Setting handler to the CHTabQuadro before init_handler makes that method reuse it rather
        // than create a plain CHTabela.
        handler = quadro = new CHTabQuadro();
        init_handler(P.getJTable_Balanco());
        quadro.start_rows();
        for (int i = 0; i < SOMAS.length; i++) {
            // The first entry of each SOMAS row is the total row, so these seven rows cannot be
            // edited.
            quadro.row_editable[SOMAS[i][0]] = false;
        }
        P.getJTable_Balanco().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_Balanco().getWidth() - 4;
        handler.set_col(0, 0.56, null);
        handler.set_col_text(1, 0.22, "R");
        handler.set_col_text(2, 0.22, "R");
        Clear();
    }

    void Clear() {
        // super.Clear blanks every cell, labels included, so the labels are written back here.
        super.Clear();
        for (int i = 0; i < RUBRICAS.length; i++) {
            setColValue("rubrica", i, RUBRICAS[i]);
        }
    }

    // Recalcula as somas da coluna alterada
    //
    void on_update(String _tag, int row, String v) {
        if (_tag.equals("rubrica")) {
            return;
        }
        // Order matters: TOTAL_ACTIVO sums rows 0 and 4, and TOTAL_CP_PASSIVO sums rows 10, 16 and
        // 19, which earlier entries have just recomputed. A total stays blank when all its parts
        // are blank; for example pre-project values 100 in row 1 and 50 in row 5 give 100 in row
        // 0, 50 in row 4 and 150 in row 9.
        for (int i = 0; i < SOMAS.length; i++) {
            double s = 0;
            boolean preenchida = false;
            for (int k = 1; k < SOMAS[i].length; k++) {
                String x = getColValue(_tag, SOMAS[i][k]);
                if (x.length() > 0) {
                    s += Double.parseDouble(x);
                    preenchida = true;
                }
            }
            // setColValue does not call on_update, so writing a total does not start another
            // recalculation.
            setColValue(_tag, SOMAS[i][0], preenchida ? _lib.to_string(_lib.round(s)) : "");
        }
    }

    boolean isColFilled(String _tag) {
        for (int i = 0; i < RUBRICAS.length; i++) {
            if (quadro.row_editable[i] && getColValue(_tag, i).length() > 0) {
                return true;
            }
        }
        return false;
    }

    //------- Validação
    //
    CHValid_Grp validar(CHValid_Grp err_list, String cp) {

        String title = "Balanços Históricos e Previsionais";
        if (cp.length() > 0) {
            title += cp;
        }
        if (err_list == null) {
            err_list = new CHValid_Grp(this, title);
        }
        if (!isColFilled("pre")) {
            err_list.add_msg(new CHValid_Msg("pre", "Pré-projecto - %o"));
        }
        for (int c = 1; c < cols.length; c++) {
            String t = cols[c].col_tag;
            // Both totals are rounded with _lib.round before comparing, so tiny floating-point
            // differences left by summing do not raise the mismatch message.
            if (isColFilled(t) && _lib.round(getRowValue(t, TOTAL_ACTIVO)) != _lib.round(getRowValue(t, TOTAL_CP_PASSIVO))) {
                err_list.add_msg(new CHValid_Msg(t, "Balanço " + (c == 1 ? "pré-projecto" : "pós-projecto")
                        + ": o Total do Activo (" + _lib.to_format(getRowValue(t, TOTAL_ACTIVO))
                        + ") é diferente do Total do Capital Próprio e Passivo ("
                        + _lib.to_format(getRowValue(t, TOTAL_CP_PASSIVO)) + ")", -1, c));
            }
        }
        return err_list;
    }

    double getRowValue(String _tag, int row) {
        String v = getColValue(_tag, row);
        // A blank cell reads as 0.
        return v.length() == 0 ? 0 : Double.parseDouble(v);
    }
}
