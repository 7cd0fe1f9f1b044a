package deviceselection;

import model.Model;

/**
 * Only a helper with static members; it is never instantiated itself.
 */
public abstract class ModelAssigner {

    /**
     * Overwrites the holder's model field directly, replacing any model already set, with no
     * checks.
     */
    public static void assignModel(ModelHolder holder, Model model) {
        holder.model = model;
    }
}
