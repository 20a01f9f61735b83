/*
 * Replaces occurrences of a literal string, matched without regex, inside a component with
 * replacement text, and returns the resulting component.
 */
package rbfz.me.utils.type;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;

public class ComponentUtils {

    public static Component componentReplace(Component component, String literal, String replacement) {
        TextReplacementConfig replacementConfig = TextReplacementConfig.builder()
                .matchLiteral(literal).replacement(replacement).build();

        return component.replaceText(replacementConfig);
    }

}
