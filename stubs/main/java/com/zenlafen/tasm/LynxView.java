/*
 * Stand-in for the UI engine's view (the engine is not in this repo). It renders nothing and runs
 * no JS; it loads the template through the template provider and tells its clients whether it
 * loaded. Its bridge methods do what the engine does when the bundle calls: a module method by
 * registered name, an element by tag, a UI method through the class's $$MethodInvoker, a property
 * through the class's $$PropsSetter, a resource through the fetcher or a keyed provider.
 */
package com.zenlafen.tasm;

import android.content.Context;
import android.widget.FrameLayout;
import com.zenlafen.jsbridge.LynxMethod;
import com.zenlafen.jsbridge.LynxModule;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.ReadableMap;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.utils.LynxUIMethodInvoker;
import com.zenlafen.tasm.provider.ResourceCallback;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LynxView extends FrameLayout {
  private final LynxViewBuilder builder;
  private final LynxContext lynxContext;
  private final List<LynxViewClient> clients = new CopyOnWriteArrayList<>();
  private final Map<String, LynxModule> modules = new ConcurrentHashMap<>();

  LynxView(Context context, LynxViewBuilder builder) {
    super(context);
    this.builder = builder;
    this.lynxContext = new LynxContext(context);
  }

  public void addLynxViewClient(LynxViewClient client) {
    clients.add(client);
  }

  public void renderTemplateUrl(String url, TemplateData data) {
    builder.templateProvider.loadTemplate(url, new ResourceCallback() {
      @Override public void onSuccess(byte[] bytes) {
        for (LynxViewClient client : clients) client.onLoadSuccess();
      }

      @Override public void onFailed(String message) {
        for (LynxViewClient client : clients) client.onReceivedError(message);
      }
    });
  }

  public void destroy() {
    for (LynxModule module : modules.values()) module.destroy();
    modules.clear();
  }

  // ---- bridge -------------------------------------------------------------------------------

  /** Calls the @LynxMethod [method] of the module registered as [name], making the module once. */
  public Object callModule(String name, String method, Object... args) throws Throwable {
    LynxModule module = modules.computeIfAbsent(name, this::makeModule);
    for (Method m : module.getClass().getMethods()) {
      if (m.getName().equals(method) && m.isAnnotationPresent(LynxMethod.class)
          && m.getParameterCount() == args.length) {
        try {
          return m.invoke(module, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(name + "." + method);
  }

  private LynxModule makeModule(String name) {
    Class<? extends LynxModule> type = LynxEnv.inst().getModules().get(name);
    if (type == null) throw new IllegalArgumentException("no module registered as " + name);
    try {
      return type.getConstructor(Context.class).newInstance(lynxContext);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Makes the UI of a registered tag, through createUIWithParams as the engine does. */
  public LynxBaseUI createUI(String tag, Object params) {
    return behavior(tag).createUIWithParams(lynxContext, params);
  }

  public ShadowNode createShadowNode(String tag) {
    return behavior(tag).createShadowNode();
  }

  private Behavior behavior(String tag) {
    Behavior behavior = LynxEnv.inst().getBehaviors().get(tag);
    if (behavior == null) throw new IllegalArgumentException("no behavior for tag " + tag);
    return behavior;
  }

  /** Calls a UI method through the UI class's $$MethodInvoker. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void invokeUIMethod(LynxBaseUI ui, String method, ReadableMap params, Callback callback)
      throws ReflectiveOperationException {
    LynxUIMethodInvoker invoker = (LynxUIMethodInvoker) companion(ui, "$$MethodInvoker");
    invoker.invoke(ui, method, params, callback);
  }

  /** Sets a property of a UI or shadow node through its class's $$PropsSetter. */
  public void setProperty(Object node, String key, Object value) throws ReflectiveOperationException {
    Object setter = companion(node, "$$PropsSetter");
    Class<?> nodeType = node instanceof ShadowNode ? ShadowNode.class : LynxBaseUI.class;
    Method set = setter.getClass().getMethod("setProperty", nodeType, String.class, StylesDiffMap.class);
    set.invoke(setter, node, key, new StylesDiffMap(Collections.singletonMap(key, value)));
  }

  private static Object companion(Object node, String suffix) throws ReflectiveOperationException {
    return Class.forName(node.getClass().getName() + suffix, true, node.getClass().getClassLoader())
        .getDeclaredConstructor().newInstance();
  }

  public void fetchResource(String url, ResourceCallback callback) {
    builder.resourceFetcher.fetch(url, callback);
  }

  public void requestResource(String key, String url, ResourceCallback callback) {
    builder.providers.get(key).request(url, callback);
  }
}
