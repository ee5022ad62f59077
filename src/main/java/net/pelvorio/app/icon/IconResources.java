/*
 * Registers an icon font with the Iconics library: each DrawableIds constant names one glyph in
 * the asset font icomoon.ttf, and this class answers Iconics' queries about that font. The
 * typeface is loaded on first request and cached in a static field. The name-to-character map is
 * built once from the enum and then reused. DrawableIds.getTypeface returns a lazily created
 * IconResources, linking every icon back to this font.
 */
package net.pelvorio.app.icon;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class IconResources implements ITypeface {

    private static Typeface typeface = null;

    @Override
    public String getMappingPrefix() {
        return "bsa";
    }

    @Override
    public com.mikepenz.iconics.typeface.IIcon getIcon(String name) {
        // Unknown names throw IllegalArgumentException from valueOf rather than returning null.
        return DrawableIds.valueOf(name);
    }

    @Override
    public Typeface getTypeface(Context context) {
        // Static cache, so all instances share one loaded font; a failed load is not cached, so
        // the next call tries again and returns null until one succeeds.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "icomoon.ttf");
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    private static HashMap<String, Character> chars;

    @Override
    public HashMap<String, Character> getCharacters() {
        // Built on the first call; keys are constant names, so constants sharing a character each
        // keep their own entry.
        if (chars == null) {
            HashMap<String, Character> map = new HashMap<>();
            for (DrawableIds icon : DrawableIds.values()) {
                map.put(icon.name(), icon.codePoint);
            }
            chars = map;
        }
        return chars;
    }

    @Override
    public String getFontName() {
        return "icomoon";
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public int getIconCount() {
        // Counts enum constants, which matches the size of getCharacters.
        return DrawableIds.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        // A fresh list in enum declaration order on each call.
        List<String> icons = new ArrayList<>();
        for (DrawableIds icon : DrawableIds.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    /**
     * An enum holding all our available drawables
     */
    public static enum DrawableIds implements com.mikepenz.iconics.typeface.IIcon {

        pelvorio_action_triangle('\ue906'),
        pelvorio_action_map_location('\ue909'),
        pelvorio_action_map_zoomin('\ue90a'),
        pelvorio_action_map_zoomout('\ue90b'),
        pelvorio_pic_signtype_defq('\ue907'),
        pelvorio_pic_signtype_ycx('\ue908'),
        pelvorio_system_empty('\ue900'),
        //专享
        pelvorio_tabbar_money('\ue901'),
        //首页
        pelvorio_tabbar_home('\ue902'),
        //个人中心
        pelvorio_tabbar_me('\ue903'),
        //AB
        pelvorio_tabbar_sign('\ue904'),
        pelvorio_titlebar_back('\ue905'),
        pelvorio_titlebar_mail('\ue90e'),
        pelvorio_icon_list_adduser('\ue90f'),
        pelvorio_icon_list_password('\ue910'),
        pelvorio_icon_list_phonenumber('\ue911'),
        pelvorio_icon_list_suggestion('\ue912'),
        pelvorio_icon_action_clearfill('\ue913'),
        pelvorio_icon_action_triangle_right('\ue906'),
        pelvorio_icon_action_triangle_left('\ue90c'),
        pelvorio_icon_action_triangle('\ue90d'),
        pelvorio_icon_small_warn('\ue999'),
        pelvorio_icon_action_shoot('\ue8f0'),
        pelvorio_icon_list_enter('\ue915');

        /**
         * Created lazily on first getTypeface() call and shared by every constant.
         */
        private static ITypeface iconSet;
        /**
         * Character the font draws for this icon, returned by getCharacter and used as the map
         * value.
         */
        char codePoint;

        DrawableIds(char codePoint) {
            this.codePoint = codePoint;
        }

        @Override
        public char getCharacter() {
            return this.codePoint;
        }

        @Override
        public ITypeface getTypeface() {
            // Created on demand; the font and map caches are static, so this instance shares them
            // with any other.
            if (iconSet == null) {
                iconSet = new IconResources();
            }
            return iconSet;
        }

        @Override
        public String getFormattedName() {
            // Wraps the name in braces, e.g. {pelvorio_system_empty}.
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }
    }
}
