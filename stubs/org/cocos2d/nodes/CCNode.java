/* Stand-in for the cocos2d engine for Android, which no registry serves; it draws nothing. */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * A node of the scene tree. Its timers and actions tick only while it is in the running scene
 * and the director is not paused.
 */
public class CCNode {
    private static final class Timer {
        final float interval;
        float elapsed;

        Timer(float interval) {
            this.interval = interval;
        }
    }

    private int tag = -1;
    private int zOrder;
    private CCNode parent;
    private final List<CCNode> children = new ArrayList<>();
    private CGPoint position = CGPoint.zero();
    private CGPoint anchorPoint = CGPoint.zero();
    private CGSize contentSize = CGSize.zero();
    private float scaleX = 1;
    private float scaleY = 1;
    private boolean visible = true;
    private boolean running;
    private final Map<String, Timer> timers = new LinkedHashMap<>();
    private final List<CCAction> actions = new ArrayList<>();

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public CCNode getParent() {
        return parent;
    }

    /** The children in drawing order: by z order, then by the order they were added. */
    public List<CCNode> getChildren() {
        return children;
    }

    public CGPoint getPosition() {
        return position;
    }

    public void setPosition(CGPoint position) {
        setPosition(position.x, position.y);
    }

    public void setPosition(float x, float y) {
        position = CGPoint.make(x, y);
    }

    public CGPoint getAnchorPoint() {
        return anchorPoint;
    }

    public void setAnchorPoint(float x, float y) {
        anchorPoint = CGPoint.make(x, y);
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    public void setContentSize(CGSize size) {
        contentSize = CGSize.make(size.width, size.height);
    }

    public float getScale() {
        return scaleX;
    }

    public void setScale(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isRunning() {
        return running;
    }

    /** The node's rectangle in its parent's space: the content size scaled, placed by the anchor. */
    public CGRect getBoundingBox() {
        float width = contentSize.width * scaleX;
        float height = contentSize.height * scaleY;
        return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height,
                width, height);
    }

    /** Whether this node's scale applies to what it holds too, and not only to itself. */
    protected boolean scalesChildren() {
        return true;
    }

    /** A point of the scene (world) in this node's own space. */
    public CGPoint convertToNodeSpace(CGPoint world) {
        CGPoint p = parent == null ? world : parent.convertToNodeSpace(world);
        boolean scaled = scalesChildren();
        return CGPoint.make((p.x - position.x) / (scaled ? scaleX : 1) + anchorPoint.x * contentSize.width,
                (p.y - position.y) / (scaled ? scaleY : 1) + anchorPoint.y * contentSize.height);
    }

    public void addChild(CCNode child) {
        addChild(child, 0);
    }

    public void addChild(CCNode child, int z) {
        addChild(child, z, child.tag);
    }

    public void addChild(CCNode child, int z, int tag) {
        int i = 0;
        while (i < children.size() && children.get(i).zOrder <= z) {
            i++;
        }
        children.add(i, child);
        child.zOrder = z;
        child.tag = tag;
        child.parent = this;
        if (running) {
            child.onEnter();
        }
    }

    /** A null child, or one that is not this node's, is ignored. */
    public void removeChild(CCNode child, boolean cleanup) {
        if (child == null || child.parent != this) {
            return;
        }
        children.remove(child);
        child.parent = null;
        if (running) {
            child.onExit();
        }
    }

    public void removeChildByTag(int tag, boolean cleanup) {
        for (CCNode child : children) {
            if (child.tag == tag) {
                removeChild(child, cleanup);
                return;
            }
        }
    }

    public void removeFromParentAndCleanup(boolean cleanup) {
        if (parent != null) {
            parent.removeChild(this, cleanup);
        }
    }

    public void onEnter() {
        running = true;
        for (CCNode child : new ArrayList<>(children)) {
            child.onEnter();
        }
    }

    public void onExit() {
        running = false;
        for (CCNode child : new ArrayList<>(children)) {
            child.onExit();
        }
    }

    /** Calls this node's public method {@code name(float dt)} every {@code interval} seconds. */
    public void schedule(String name, float interval) {
        timers.put(name, new Timer(interval));
    }

    public void unschedule(String name) {
        timers.remove(name);
    }

    public void runAction(CCAction action) {
        action.start(this);
        actions.add(action);
    }

    public void stopAllActions() {
        actions.clear();
    }

    /** One frame of this node and its children: due timers fire once, actions step by dt. */
    void update(float dt) {
        for (Map.Entry<String, Timer> entry : new ArrayList<>(timers.entrySet())) {
            Timer timer = entry.getValue();
            if (timers.get(entry.getKey()) != timer || !running) {
                continue;
            }
            timer.elapsed += dt;
            if (timer.elapsed >= timer.interval) {
                float elapsed = timer.elapsed;
                timer.elapsed = 0;
                call(this, entry.getKey(), new Class<?>[] {float.class}, elapsed);
            }
        }
        for (CCAction action : new ArrayList<>(actions)) {
            if (actions.contains(action) && running) {
                action.step(dt);
                if (action.isDone()) {
                    actions.remove(action);
                }
            }
        }
        for (CCNode child : new ArrayList<>(children)) {
            if (child.parent == this && running) {
                child.update(dt);
            }
        }
    }

    /** Calls the public method {@code name} of target; what it throws is thrown on. */
    public static void call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            target.getClass().getMethod(name, types).invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no public method " + name + " on " + target, e);
        }
    }
}
