/*
 * Generic contract for objects that produce a B from build() and expose their items of type M
 * through getItems().
 */
package app.builder;

import java.util.List;

public interface ItemBuilder<B, M>
{
    B build();
    
    List<M> getItems();
}
