/*
 * Binds the Proj_2_IDT page to a record of eleven score combos, res_1 to res_11, and three
 * free-text fields, outros_9 to outros_11, each paired with the score of the same number. The
 * constructor registers the fields in Campos only when the page lookup succeeds. validar then
 * extracts the values and checks them, appending messages to a group it creates when the caller
 * passes none.
 */
package fme;

class CBRegisto_ResultadosIDT extends CBRegisto {

    @Override
    public String getPagina() {
        return "Proj_2_IDT";
    }
    public Frame_Proj_2_IDT P07;

    CBRegisto_ResultadosIDT() {
        tag = "ResultadosIDT";
        // If the page is not registered, the constructor returns before setting started or adding
        // any field, leaving the record with no fields.
        P07 = (Frame_Proj_2_IDT) fmeFrame.Paginas.getPage("Proj_2_IDT");
		if (P07 == null)
			return;
        started = true;

        //combos com a pontuacao
        Campos.add(new CHCampo_Combo("res_1", "Pontuacao", P07.getJComboBox_Res_1(), this));
        Campos.add(new CHCampo_Combo("res_2", "Pontuacao", P07.getJComboBox_Res_2(), this));
        Campos.add(new CHCampo_Combo("res_3", "Pontuacao", P07.getJComboBox_Res_3(), this));
        Campos.add(new CHCampo_Combo("res_4", "Pontuacao", P07.getJComboBox_Res_4(), this));
        Campos.add(new CHCampo_Combo("res_5", "Pontuacao", P07.getJComboBox_Res_5(), this));
        Campos.add(new CHCampo_Combo("res_6", "Pontuacao", P07.getJComboBox_Res_6(), this));
        Campos.add(new CHCampo_Combo("res_7", "Pontuacao", P07.getJComboBox_Res_7(), this));
        Campos.add(new CHCampo_Combo("res_8", "Pontuacao", P07.getJComboBox_Res_8(), this));
        Campos.add(new CHCampo_Combo("res_9", "Pontuacao", P07.getJComboBox_Res_9(), this));
        Campos.add(new CHCampo_Combo("res_10", "Pontuacao", P07.getJComboBox_Res_10(), this));
        Campos.add(new CHCampo_Combo("res_11", "Pontuacao", P07.getJComboBox_Res_11(), this));

        //textos relativos aos outros
        Campos.add(new CHCampo_Text("outros_9", P07.getJTextField_Res_9(), null, this));
        Campos.add(new CHCampo_Text("outros_10", P07.getJTextField_Res_10(), null, this));
        Campos.add(new CHCampo_Text("outros_11", P07.getJTextField_Res_11(), null, this));
    }

    @Override
    void on_update(String tag) {
        
    }


    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null)
            err_list = new CHValid_Grp(this, "Principais resultados previsíveis da realização da I&DT");
        extract();
        //tem de haver entre um e tres resultados pontuados
        int i, total;
        // Counts the scored combos. For example, scores on res_2, res_5, res_9 and res_10 give
        // total 4, which adds the at-most-three message, while no score at all adds the other
        // message, both keyed to res_1.
        for (i = 1, total = 0; i<=11; i++){
            if (!getByName("res_"+i).isEmpty())
                total++;
        }
        if (total == 0){
            err_list.add_msg(new CHValid_Msg("res_1", "%o"));
        } else if (total > 3){
            err_list.add_msg(new CHValid_Msg("res_1", "Pontue no máximo três resultados"));
        }
        //tem de ver se ha campos "outros_xxx" que estao preenchidos
        for (i=9; i<=11; i++) {
            //se o campo "outros_x" não estiver vazio, a pontuacao tambem nao pode estar
            if (getByName("outros_"+i).isEmpty() == false &&
                getByName("res_"+i).isEmpty() == true) {
                err_list.add_msg(new CHValid_Msg("outros_1",
                        "Outros resultados relevantes ("+i+"): Pontuação - %o"));
            }
            // This test and the previous one cannot both hold, so each of the three pairs adds at
            // most one message: filled text without a score, or a score without text.
            if (getByName("outros_"+i).isEmpty() == true &&
                getByName("res_"+i).isEmpty() == false) {
                err_list.add_msg(new CHValid_Msg("outros_1",
                        "Outros resultados relevantes ("+i+"): Texto - %o"));
            } 
        }
        return err_list;
    }

}
