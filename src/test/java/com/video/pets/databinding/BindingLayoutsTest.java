package com.video.pets.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.BR;
import com.video.pets.DataBinderMapperImpl;
import com.video.pets.R;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every layout the app's data-binding mapper knows through DataBindingUtil, checks its
 * binding class and views, and binds each variable (viewModel, bean) first as null and then, where
 * the variable's class can be built from a Context or from nothing, as a fresh instance. All broken
 * layouts are listed together in one failure.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  private static final int BINDING_LAYOUTS = 93;

  @Test
  public void everyBindingLayoutInflatesAndBinds() throws Exception {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = LayoutInflater.from(activity);
    FrameLayout parent = new FrameLayout(activity);
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    List<String> failures = new ArrayList<>();
    int count = 0;
    for (Field field : R.layout.class.getFields()) {
      String name = field.getName();
      if (mapper.getLayoutId("layout/" + name + "_0") == 0) {
        continue;
      }
      count++;
      try {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, field.getInt(null), parent, false);
        String expected = "com.video.pets.databinding." + camelCase(name) + "BindingImpl";
        if (binding == null) {
          failures.add(name + ": DataBindingUtil.inflate returned null");
          continue;
        }
        if (!binding.getClass().getName().equals(expected)) {
          failures.add(name + ": got " + binding.getClass().getName() + ", expected " + expected);
        }
        if (binding.getRoot() == null) {
          failures.add(name + ": root is null");
        }
        // The public final view fields of the *Binding class, which the screens read.
        for (Field view : binding.getClass().getSuperclass().getDeclaredFields()) {
          int mod = view.getModifiers();
          if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && !Modifier.isStatic(mod)
              && view.get(binding) == null) {
            failures.add(name + ": view field " + view.getName() + " is null");
          }
        }
        binding.setVariable(BR.viewModel, null);
        binding.executePendingBindings();
        for (Method setter : binding.getClass().getSuperclass().getDeclaredMethods()) {
          String variable = variableName(setter);
          if (variable != null) {
            bindVariable(failures, name, binding, variable, setter.getParameterTypes()[0], activity);
          }
        }
      } catch (Throwable t) {
        failures.add(name + ": " + stackHead(t));
      }
    }

    assertEquals("binding layouts found through the mapper", BINDING_LAYOUTS, count);
    if (!failures.isEmpty()) {
      fail(failures.size() + " binding layout(s) failed:\n" + String.join("\n", failures));
    }
  }

  /** Binds one variable as null, then as a fresh instance when its class can be built here. */
  private static void bindVariable(List<String> failures, String layout, ViewDataBinding binding,
      String variable, Class<?> type, Context context) throws Exception {
    int id = BR.class.getField(variable).getInt(null);
    if (!binding.setVariable(id, null)) {
      failures.add(layout + ": setVariable(BR." + variable + ") is not accepted");
      return;
    }
    binding.executePendingBindings();
    Object value;
    try {
      value = type.getConstructor(Context.class).newInstance(context);
    } catch (NoSuchMethodException e) {
      try {
        value = type.getConstructor().newInstance();
      } catch (NoSuchMethodException e2) {
        return;
      }
    }
    try {
      binding.setVariable(id, value);
      binding.executePendingBindings();
    } catch (Throwable t) {
      failures.add(layout + " (" + variable + " = new " + type.getSimpleName() + "): " + stackHead(t));
    }
  }

  /** "viewModel" for setViewModel(x) and so on, for the binding's variable setters only. */
  private static String variableName(Method setter) {
    String name = setter.getName();
    if (!Modifier.isAbstract(setter.getModifiers()) || !name.startsWith("set")
        || setter.getParameterCount() != 1) {
      return null;
    }
    return Character.toLowerCase(name.charAt(3)) + name.substring(4);
  }

  private static String camelCase(String layoutName) {
    StringBuilder sb = new StringBuilder();
    for (String part : layoutName.split("_")) {
      if (!part.isEmpty()) {
        sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    return sb.toString();
  }

  /** The exception with its causes and the first frames of each, enough to point at the culprit. */
  private static String stackHead(Throwable t) {
    StringWriter out = new StringWriter();
    t.printStackTrace(new PrintWriter(out));
    StringBuilder sb = new StringBuilder();
    int framesInBlock = 0;
    for (String line : out.toString().split("\n")) {
      boolean frame = line.trim().startsWith("at ");
      framesInBlock = frame ? framesInBlock + 1 : 0;
      if (framesInBlock <= 6) {
        sb.append("\n    ").append(line.trim());
      }
    }
    return sb.toString();
  }
}
