// Plain stand-in for Minecraft's WrittenBookItem: an item whose pages come from its written book content.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.Level;

public class WrittenBookItem extends Item {
    public WrittenBookItem(Properties properties) {
        super(properties);
    }

    /** Opens the book: reported, as opened menus are, with its title, author and page count. */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        WrittenBookContent book = player.getItemInHand(hand).get(DataComponents.WRITTEN_BOOK_CONTENT);
        level.report("book: \"" + book.title().raw() + "\" by " + book.author() + ", " + book.pages().size() + " pages");
        return InteractionResult.SUCCESS;
    }
}
