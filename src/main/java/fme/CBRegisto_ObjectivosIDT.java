/*
 * Records the scores of ten I&DT objectives from page "Proj_2_IDT", each a combo filled from the
 * "Pontuacao" table, plus free text for objectives 8 to 10. validar requires between one and three
 * scored objectives and, for 8 to 10, that a score and its text are given together.
 */
package fme;

class CBRegisto_ObjectivosIDT extends CBRegisto {

    @Override
    public String getPagina() {
        return "Proj_2_IDT";
    }

    public Frame_Proj_2_IDT P07;

    CBRegisto_ObjectivosIDT() {

        this.tag = "ObjectivosIDT";

        P07 = (Frame_Proj_2_IDT) fmeFrame.Paginas.getPage("Proj_2_IDT");
        if (P07 == null) {
            return;
        }

        started = true;

        Campos.add(new CHCampo_Combo("obj_1", "Pontuacao", P07.getJComboBox_Obj_1(), this));
        Campos.add(new CHCampo_Combo("obj_2", "Pontuacao", P07.getJComboBox_Obj_2(), this));
        Campos.add(new CHCampo_Combo("obj_3", "Pontuacao", P07.getJComboBox_Obj_3(), this));
        Campos.add(new CHCampo_Combo("obj_4", "Pontuacao", P07.getJComboBox_Obj_4(), this));
        Campos.add(new CHCampo_Combo("obj_5", "Pontuacao", P07.getJComboBox_Obj_5(), this));
        Campos.add(new CHCampo_Combo("obj_6", "Pontuacao", P07.getJComboBox_Obj_6(), this));
        Campos.add(new CHCampo_Combo("obj_7", "Pontuacao", P07.getJComboBox_Obj_7(), this));
        Campos.add(new CHCampo_Combo("obj_8", "Pontuacao", P07.getJComboBox_Obj_8(), this));
        Campos.add(new CHCampo_Combo("obj_9", "Pontuacao", P07.getJComboBox_Obj_9(), this));
        Campos.add(new CHCampo_Combo("obj_10", "Pontuacao", P07.getJComboBox_Obj_10(), this));
        // Only objectives 8, 9 and 10 have a text field; each name shares its number with the
        // matching "obj_" combo, which validar relies on.
        Campos.add(new CHCampo_Text("outros_8", P07.getJTextField_Obj_8(), null, this));
        Campos.add(new CHCampo_Text("outros_9", P07.getJTextField_Obj_9(), null, this));
        Campos.add(new CHCampo_Text("outros_10", P07.getJTextField_Obj_10(), null, this));
    }

    void on_update(String tag) {
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Principais objectivos associados à realização da I&DT");
        }
        //
        //  Campos
        //
        extract();

        //  pelo menos um e no máximo três objectivos pontuados
        int total = 0;
        // Counts non-empty scores. For example, scores on obj_2, obj_5, obj_7 and obj_9 give total
        // 4 and the "at most three" message, while no scores at all give the generic message on
        // obj_1.
        for (int i = 1; i <= 10; i++) {
            if (!getByName("obj_" + i).isEmpty()) {
                total++;
            }
        }
        if (total == 0) {
            err_list.add_msg(new CHValid_Msg("obj_1", "%o"));
        } else if (total > 3) {
            err_list.add_msg(new CHValid_Msg("obj_1", "Pontue no máximo três objectivos"));
        }

        //  os outros campos
        for (int i = 8; i <= 10; i++) {
            // A text without a score, or a score without a text, each adds one message. For
            // example, text in outros_9 with obj_9 empty adds the "Pontuação" message for (9).
            if (!getByName("outros_" + i).isEmpty() && getByName("obj_" + i).isEmpty()) {
                err_list.add_msg(new CHValid_Msg("outros_1", "Outros objectivos relevantes (" + i + "): Pontuação - %o"));
            }
            if (getByName("outros_" + i).isEmpty() && !getByName("obj_" + i).isEmpty()) {
                err_list.add_msg(new CHValid_Msg("outros_1", "Outros objectivos relevantes (" + i + "): Texto - %o"));
            }
        }
        return err_list;
    }
}
