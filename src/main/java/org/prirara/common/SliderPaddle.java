/*
 * A horizontal slider layer: a knob sprite sits on a bar sprite centred on the layer origin, and
 * the knob's x offset maps linearly to a float between the two ends of a Limit. setValue moves the
 * knob from code. A touch that starts on the knob captures it, drags it along the bar and passes
 * each new value by reflection to the methods named in setCallback. The capture flag links the
 * three touch handlers.
 */
package org.prirara.common;

import android.view.MotionEvent;

import java.lang.reflect.Method;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class SliderPaddle extends CCLayer {
	/**
	 * Receiver of the reflective callbacks; both method names must match public methods taking one
	 * float, and setCallback must run before the first drag because this field is dereferenced
	 * there.
	 */
	private Object m_target;
	private String m_TouchMoveMethod;
	private String m_TouchEndedMethod;
	
	//当前Bar管理的数值
	private float m_ftValue = 0.5f;
	
	//当前Bar管理数值的极限
	private Limit m_limitValue = Limit.make(0.0f, 1.0f);

	//Bar长度
	private float m_ftBarLength = 1.0f;

	//用户是否按下Knob
	private boolean m_bKnobCaptured = false;
	
	//底条和槽
	private CCSprite m_sprtBar;
	private CCSprite m_sprtKnob;

	public SliderPaddle(String strBar, String strKnob, Limit limit) {
		m_sprtBar = CCSprite.sprite(strBar);
		Macros.LOCATE_NODE(this, m_sprtBar, 0, 0);

		m_sprtKnob = CCSprite.sprite(strKnob);
		Macros.CORRECT_SCALE(m_sprtKnob);
		addChild(m_sprtKnob);

		setIsTouchEnabled(true);
		
		m_limitValue = limit;
		// The bar width is the knob's travel: the lower limit puts the knob at -width/2 and the
		// upper limit at +width/2.
		m_ftBarLength = m_sprtBar.getContentSize().width;

		// The default 0.5 is not clamped here, so with a limit such as 0..10 the knob starts near
		// the left end (percent 0.05).
		update();
	}
		
    /**
     * 设置拖动和松开时通过反射调用的回调方法（参数为float）
     */
    public void setCallback(Object target, String TouchMoveMethod, String TouchEndedMethod) {            	
    	m_target = target;
    	m_TouchMoveMethod = TouchMoveMethod;
    	m_TouchEndedMethod = TouchEndedMethod;
    }

    public static SliderPaddle make(String strBar, String strKnob, Limit limit) {
        return new SliderPaddle(strBar, strKnob, limit);
    }
	
	public void setValue(float v) {
		m_ftValue = v;
		
		// Out-of-range input is clamped to the nearest end before the knob is repositioned.
		if(m_limitValue.isLeft(m_ftValue)) {
			m_ftValue = m_limitValue.lower;
		}
		
		if(m_limitValue.isRight(m_ftValue)) {
			m_ftValue = m_limitValue.upper;
		}
		
		update();
	}
	
	public float getValue() {
		return m_ftValue;
	}
		
	/*
	* 将值换为显示界面Node信息
	*/	
	private void update() {
		float ftKnobX=0;
	
		//取得X坐标
		float fValuePercent = (m_ftValue - m_limitValue.lower) / m_limitValue.length();
		// For example, bar width 200, limit 0..1 and value 0.75 give percent 0.75 and x = -100 +
		// 150 = 50.
		ftKnobX = -m_ftBarLength / 2 + m_ftBarLength * fValuePercent;
		
		Macros.POSITION_NODE(m_sprtKnob, ftKnobX, 0);
	}
		
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		boolean bReturn = true;
		
		// Screen coordinates are converted to GL and then to this layer's space, so they can be
		// compared with the knob's bounding box.
		CGPoint cgPoint = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY())));
		
		//判定一下是否要执行触摸操作
		if(CGRect.containsPoint(m_sprtKnob.getBoundingBox(), cgPoint) == false) {
			// Returning false leaves the touch to other delegates; returning true claims it, so
			// the later move and end events reach this layer.
			bReturn = false;
		}
		else {
			m_bKnobCaptured = true;
		}
		
		return bReturn;
	}

    @Override 
    public boolean ccTouchesMoved(MotionEvent event)
    {
    	boolean bHandled = false;
    	
    	CGPoint cgPoint = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY())));		
    	cgPoint = Macros.REAL_TO_LOGICAL(cgPoint);
    	
    	if(m_bKnobCaptured) {
            //取到X的坐标位置，判断是否要收敛移动距离(showpad)
            float ftKnobX = cgPoint.x;
            // Clamp to the bar ends so the knob never leaves the bar.
            if(ftKnobX < -m_ftBarLength / 2) {
            	ftKnobX = -m_ftBarLength / 2;
            }

            if(ftKnobX > m_ftBarLength / 2) {
            	ftKnobX = m_ftBarLength / 2;
            }
            
            //计算当前值
            Macros.POSITION_NODE(m_sprtKnob, ftKnobX, 0);		
            // This is the inverse of update: x = 50 on a 200-wide bar with limit 0..1 gives 0 + 1
            // * 150 / 200 = 0.75.
            m_ftValue = m_limitValue.lower + m_limitValue.length() * (ftKnobX + m_ftBarLength/2) / m_ftBarLength;

            try {
            	Class<?> c = m_target.getClass(); 
            	Class<?>[] typeX = {float.class};
            	// A missing or failing method is only printed; the knob still moves and the touch
            	// still counts as handled.
            	Method m = c.getMethod(m_TouchMoveMethod, typeX);
            	
            	try {
					m.invoke(m_target, m_ftValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
            
            bHandled = true;
    	}
    	
    	return bHandled;
    }
    
    @Override
    public boolean ccTouchesEnded(MotionEvent event)
    {
    	boolean bReturn = false;
    	
    	if(m_bKnobCaptured) {
    		// Cleared first, so a later touch must land on the knob again before it can drag.
    		m_bKnobCaptured = false;

    		try {
            	Class<?> c = m_target.getClass(); 
            	Class<?>[] typeX = {float.class};
            	Method m = c.getMethod(m_TouchEndedMethod, typeX);
            	
            	try {
					// Reports the last value set by a drag or by setValue; the release point
					// itself is not read.
					m.invoke(m_target, m_ftValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
    		
    		bReturn = true;
    	}
    	
        return bReturn;
    }
    
    @Override
    protected void registerWithTouchDispatcher() {
    	// Registered as a swallowing targeted delegate at priority Integer.MIN_VALUE + 1, so this
    	// layer is offered touches ahead of delegates with larger priority values.
    	CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, -2147483647, true);
    }
}
