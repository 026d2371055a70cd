package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;

/**
 * The data-binding runtime's entry (DataBindingUtil loads it by this name). There is no binding
 * compiler here, so the bound layout is found by its root tag "layout/&lt;name&gt;_0" and mapped
 * to the checked-in Impl class of that name: layout/fragment_group_chat_0 gives
 * com.galrodex.zaldador.databinding.FragmentGroupChatBindingImpl, built with
 * (DataBindingComponent, View). A layout without such a tag or class gets no binding (null).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String PACKAGE = "com.galrodex.zaldador.databinding.";

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String)) return null;
        String name = (String) tag;
        if (!name.startsWith("layout/") || !name.endsWith("_0")) return null;
        name = name.substring("layout/".length(), name.length() - 2);
        StringBuilder cls = new StringBuilder(PACKAGE);
        for (String part : name.split("_")) {
            if (part.isEmpty()) continue;
            cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        cls.append("BindingImpl");
        try {
            Constructor<?> ctor = Class.forName(cls.toString())
                    .getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) ctor.newInstance(component, view);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + cls + " for " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
