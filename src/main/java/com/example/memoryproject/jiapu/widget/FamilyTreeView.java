/*
 * Lays out a family tree around one central person as absolutely positioned child views on five
 * generation rows, draws the connecting lines on the canvas, and lets the user drag and
 * pinch-zoom. drawFamilyTree clears the previous tree, copies the TreeBean lists into fields, and
 * places each group in a fixed order: children, me, younger and older siblings, parents and
 * grandparents, then maternal and paternal uncles. Placement moves per-row cursor arrays outward
 * from x 0, and each placed group leaves a list of (male, female) view pairs in the same order as
 * its bean list. onDraw walks those lists alongside the bean lists to draw spouse, descent and
 * sibling lines. onLayout centres the view for me, and touch gestures go through a
 * MultiTouchGestureDetector that shifts the scroll offsets and the scale.
 */
package com.example.memoryproject.jiapu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dinuscxj.gesture.MultiTouchGestureDetector;
import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.bean.FamilyBean;
import com.example.memoryproject.jiapu.bean.TreeBean;
import com.example.memoryproject.jiapu.listener.OnFamilyClickListener;
import com.example.memoryproject.jiapu.listener.OnFamilyLongClickListener;
import com.example.memoryproject.jiapu.util.DisplayUtil;
import com.example.memoryproject.jiapu.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 此类用来生成家谱树，其中包括获取树的各个关联人的坐标生成树分布结构，和滑动和缩放Listener添加逻辑
 *
 */

public class FamilyTreeView extends ViewGroup implements View.OnClickListener, View.OnLongClickListener {


    /**
     * 点击是否切换选中项
     */
    private boolean canClick;

    /**
     * Sex code compared with FamilyBean.getSex(); most placement branches test only for this
     * value, so any other code, including null, lands in the second (female) slot of a pair.
     */
    private static final String SEX_MALE = "1";//男性表示

    /**
     * Only used to pick avatar and background drawables; any code other than this one gets the
     * male images.
     */
    private static final String SEX_FEMALE = "2";//女性表示

    /**
     * 每一项的宽高
     */
    private int mItemWidthPX, mItemHeightPX;
    /**
     * Item size in dp, turned into pixels once in the constructor; the pixel width plus mSpacePX
     * is the step every layout cursor moves by.
     */
    private static final int ITEM_WIDTH_DP = 61, ITEM_HEIGHT_DP = 80;

    /**
     * 各代人的间距高宽
     */
    private int mSpacePX;
    /**
     * Used both as the horizontal gap between items and the vertical gap between rows; connector
     * lines run at half this gap above or below a row.
     */
    private static final int SPACE_WIDTH_DP = 20;

    /**
     * 线的宽度
     */
    private int mLineWidthPX;
    /**
     * Stroke width of every connector line, converted to pixels for mPaint.
     */
    private static final int LINE_WIDTH_DP = 2;

    /**
     * 每一代的左右进度和高度
     */
    private int[] mGenerationLeft, //相对控件的左边
            mGenerationRight,//相对控件的右边
            mGenerationTop;//每一代的top

    /**
     * 设置字大小
     */
    private static final float NAME_TEXT_SIZE_SP = 7f;

    /**
     * 默认缩放大小
     */
    private float mScaleFactor = 1f;

    /**
     * 默认x和y
     */
    private int mOffsetX = 0;
    /**
     * Together with mOffsetX, the scroll target handed to smoothScrollTo; onLayout resets both so
     * my view is centred, and onMove shifts them by the drag distance.
     */
    private int mOffsetY = 0;

    /**
     * 控件宽高
     */
    private int mShowWidthPX, mShowHeightPX;

    /**
     * 绘画
     */
    private Paint mPaint;

    /**
     * 绘画的线的轨迹
     */
    private Path mPath;

    /**
     * 子view的宽高测量规格
     */
    private int mWidthMeasureSpec, mHeightMeasureSpec;

    /**
     * 拦截滑动的最小距离
     */
    private static final int SCROLL_WIDTH = 5;


    /**
     * 滚动辅助
     */
    private OverScroller mScroller;

    /**
     * 高度
     */
    private int mCurrentHeight;

    /**
     * 宽度
     */
    private int mCurrentWidth;

    /**
     * 点击回调
     */
    private OnFamilyClickListener mOnFamilyClickListener;


    /**
     * 长按回调
     */
    private OnFamilyLongClickListener mOnFamilyLongClickListener;

    /**
     * 我的view
     */
    private View mOnlyMyView;
    /**
     * Pair for me and my spouse; mOnlyMyView is whichever slot of it holds mMyInfo itself, used as
     * the scroll anchor and the default selection.
     */
    private Pair<View, View> mMyView;


    /**
     * 被选择的家谱项
     */
    private FamilyBean lastSelectFamilyBean;

    /**
     * 上一次选中的view
     */
    private View lastSelectView;

    /**
     * 我的信息
     * 包含我的子女信息
     * 我的兄弟信息
     * 我的叔叔姑姑信息
     * 我的父母配偶信息
     */
    private FamilyBean mMyInfo;
    /**
     * Copies of the TreeBean lists; drawPart and drawOtherLine index them in step with the
     * matching view lists, so their order must match the order in which the views were placed.
     */
    private List<FamilyBean> mMyChildrenInfo,
            mMyBrotherInfo,
            mMyLittleBrotherInfo,
            mMyFaUncleInfo,
            mMyMoUncleInfo;

    /**
     * 我的view
     * 我的叔叔姑姑view
     * 我的父母配偶view
     */
    private List<Pair<View, View>> mMyChildrenView,
            mMyGrandChildrenView,
            mMyLittleBrotherView,
            mMyLittleBroChildrenView,
            mMyBrotherView,
            mMyBroChildrenView,
            mMyMoUncleView,
            mMyMoUncleChildrenView,
            mMyFaUncleView,
            mMyFaUncleChildrenView;

    /**
     * 我的父母
     * 我的父亲的父母
     * 我的母亲的父母
     */
    private FamilyBean mMyParentInfo,
            mMyPGrandParentInfo,
            mMyMGrandParentInfo;

    /**
     * Set only in initMyParentPart and stay null when the matching info is absent; onDraw checks
     * mMyParentView and the grandparent pairs before drawing between them.
     */
    private Pair<View, View> mMyParentView,
            mMyPGrandParentView,
            mMyMGrandParentView;

    /**
     * 顶部和底部的距离
     */
    private int scrollMaxSpace;

    /**
     * 左边和右边的距离
     */
    private int scrollMaxLeft = -1;
    /**
     * Horizontal scroll bounds; recycleAllView sets both to 0 before every build, so initScrollMax
     * takes the minimum of 0 and the left cursors and the maximum of 0 and the right cursors.
     */
    private int scrollMaxRight = -1;

    /**
     * 图片资源
     */
    private static final int AVATAR_FEMALE = R.drawable.ic_avatar_female;
    /**
     * Avatar used as both placeholder and error image, chosen by sex.
     */
    private static final int AVATAR_MALE = R.drawable.ic_avatar_male;
    /**
     * Background selectors; the open variants are used for people that createFamilyView marks with
     * setOpen(true).
     */
    private static final int BACKGROUND_FEMALE = R.drawable.shape_bg_female_selector;
    private static final int BACKGROUND_OPEN_FEMALE = R.drawable.shape_bg_open_female_selector;
    private static final int BACKGROUND_MALE = R.drawable.shape_bg_male_selector;
    private static final int BACKGROUND_OPEN_MALE = R.drawable.shape_bg_open_male_selector;

    /**
     * Receives every touch event from onTouchEvent and reports scale and move steps to the inner
     * listener.
     */
    private final MultiTouchGestureDetector mMultiTouchGestureDetector;

    /**
     * Both shorter constructors chain into the three-argument one, so all setup happens there.
     */
    public FamilyTreeView(Context context) {
        this(context, null, 0);
    }

    public FamilyTreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化一些数据
     *
     * @param context 上下文
     * @param attrs   属性
     * @param style   样式
     */
    public FamilyTreeView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        // 获取自定义属性
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FamilyTreeView);
        // Reads the first attribute of the FamilyTreeView styleable by index and defaults to
        // false, so clicks only notify listeners unless the layout turns this on.
        canClick = mTypedArray.getBoolean(0, false);
        mTypedArray.recycle();


        // All dp sizes are converted to pixels once here; the layout and drawing code only ever
        // reads these pixel fields.
        mScrollWidth = DisplayUtil.dip2px(SCROLL_WIDTH);
        mSpacePX = DisplayUtil.dip2px(SPACE_WIDTH_DP);
        mLineWidthPX = DisplayUtil.dip2px(LINE_WIDTH_DP);
        mItemWidthPX = DisplayUtil.dip2px(ITEM_WIDTH_DP);
        mItemHeightPX = DisplayUtil.dip2px(ITEM_HEIGHT_DP);


        // EXACTLY specs so onMeasure gives every child the same fixed item size whatever its
        // layout content asks for.
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mItemWidthPX, MeasureSpec.EXACTLY);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeightPX, MeasureSpec.EXACTLY);

        /*存放每一代人的高度**/
        mGenerationTop = new int[5];
        // Row i starts at i times (item height plus gap); with an 80 px item and 20 px gap the
        // tops are 0, 100, 200, 300 and 400. Row 0 holds grandparents, 1 parents and uncles, 2 me,
        // siblings and cousins, 3 children and nephews, 4 grandchildren.
        mGenerationTop[0] = 0;//第一代的高度
        mGenerationTop[1] = mGenerationTop[0] + mItemHeightPX + mSpacePX;
        mGenerationTop[2] = mGenerationTop[1] + mItemHeightPX + mSpacePX;
        mGenerationTop[3] = mGenerationTop[2] + mItemHeightPX + mSpacePX;
        mGenerationTop[4] = mGenerationTop[3] + mItemHeightPX + mSpacePX;

        /*存放建树时每一代左右的进度**/
        mGenerationLeft = new int[5];
        // Both cursor arrays start at 0, the tree's horizontal origin; right cursors only grow and
        // left cursors only shrink while one tree is built.
        mGenerationRight = new int[5];


        /**
         * init paint
         */
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.reset();
        mPaint.setColor(0xFFBBBBBB);
        // One shared paint draws every line as a rounded stroke; its colour is never changed.
        mPaint.setStrokeWidth(mLineWidthPX);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        /**
         * init path
         */
        mPath = new Path();
        // Single path reused by drawLine, which resets it before each segment.
        mPath.reset();

        //init my info
        mMyChildrenInfo = new ArrayList<>();
        mMyBrotherInfo = new ArrayList<>();
        mMyLittleBrotherInfo = new ArrayList<>();
        mMyFaUncleInfo = new ArrayList<>();
        mMyMoUncleInfo = new ArrayList<>();


        // init my children view
        mMyChildrenView = new ArrayList<>();


        // init my grand children view
        mMyGrandChildrenView = new ArrayList<>();

        // init my little brother view
        mMyLittleBrotherView = new ArrayList<>();

        // init little bro children view
        mMyLittleBroChildrenView = new ArrayList<>();

        // init my brother view
        mMyBrotherView = new ArrayList<>();

        // init bro children view
        mMyBroChildrenView = new ArrayList<>();

        // init my mo uncle view
        mMyMoUncleView = new ArrayList<>();

        // init mo uncle children view
        mMyMoUncleChildrenView = new ArrayList<>();

        // init my fa uncle view
        mMyFaUncleView = new ArrayList<>();

        // init fa uncle children view
        mMyFaUncleChildrenView = new ArrayList<>();


        mMultiTouchGestureDetector =
                new MultiTouchGestureDetector(
                        context,
                        new MultiTouchGestureDetectorListener());

        // Holds the scroll animation; its final position is the base from which smoothScrollTo
        // works out each new delta.
        mScroller = new OverScroller(context);
    }

    /**
     * 绘制家谱树
     *
     * @param mTreeBean [json实体bean]
     */
    public void drawFamilyTree(TreeBean mTreeBean) {
        // Order matters: recycling must come first because initData appends with addAll and the
        // cursors must start at 0; initScrollMax must run after initView because it reads the
        // finished cursors.
        recycleAllView();

        //初始化数据
        initData(mTreeBean);

        //进行绘画
        initView();

        initScrollMax();

        invalidate();
    }

    /**
     * Vertical bound is half of (top of row 0 plus top of row 4 plus one gap); with tops 0 and 400
     * and a 20 px gap it is 210. The horizontal bounds are the outermost left and right cursors.
     */
    private void initScrollMax() {
        //竖直方向
        scrollMaxSpace = (mGenerationTop[0] + mGenerationTop[4] + mSpacePX) / 2;

        //取最小的，水平方向
        for (int leftTemp : mGenerationLeft) {
            if (leftTemp < scrollMaxLeft)
                scrollMaxLeft = leftTemp;
        }

        //取最大的，水平方向
        for (int rightTemp : mGenerationRight) {
            if (rightTemp > scrollMaxRight)
                scrollMaxRight = rightTemp;
        }

    }

    /**
     * Public way to drop every child view and clear all tree state, for example when the host
     * screen goes away.
     */
    public void destroyView(){
        recycleAllView();
    }

    /**
     * 回收家谱树
     */
    private void recycleAllView() {
        // Removes the item views; the lists cleared below keep onDraw from drawing lines to views
        // that are gone.
        removeAllViews();

        // Cursors go back to 0 so the next build starts at the origin again.
        Arrays.fill(mGenerationLeft, 0);
        Arrays.fill(mGenerationRight, 0);

        // Reset to 0 rather than -1 so initScrollMax always compares against 0.
        scrollMaxLeft = 0;
        scrollMaxRight = 0;

        // Clearing the last selection makes the next setClickItem fall back to my view as the
        // previous selection.
        mMyInfo = null;
        mMyParentInfo = null;
        mMyPGrandParentInfo = null;
        mMyMGrandParentInfo = null;

        mMyChildrenInfo.clear();
        mMyBrotherInfo.clear();
        mMyLittleBrotherInfo.clear();
        mMyFaUncleInfo.clear();
        mMyMoUncleInfo.clear();

        mMyView = null;
        mOnlyMyView = null;
        mMyParentView = null;
        mMyPGrandParentView = null;
        mMyMGrandParentView = null;

        mMyChildrenView.clear();
        mMyGrandChildrenView.clear();

        mMyLittleBrotherView.clear();
        mMyLittleBroChildrenView.clear();
        mMyBrotherView.clear();
        mMyBroChildrenView.clear();

        mMyMoUncleView.clear();
        mMyMoUncleChildrenView.clear();
        mMyFaUncleView.clear();
        mMyFaUncleChildrenView.clear();

        lastSelectView = null;
        lastSelectFamilyBean = null;
    }


    /**
     * 初始化数据
     */
    public void initData(TreeBean mTreeBean) {


        // Takes its data from mTreeBean; getMy must not be null because initMyPart reads its sex,
        // and every list getter must return a list, since ArrayList.addAll throws on null. Nothing
        // is cleared here, so it relies on recycleAllView having run first.
        mMyInfo = mTreeBean.getMy();

        mMyParentInfo = mTreeBean.getMyParent();
        mMyPGrandParentInfo = mTreeBean.getMyPGrandParent();
        mMyMGrandParentInfo = mTreeBean.getMyMGrandParent();

        mMyChildrenInfo.addAll(mTreeBean.getMyChild());
        mMyFaUncleInfo.addAll(mTreeBean.getMyFaUncle());
        mMyMoUncleInfo.addAll(mTreeBean.getMyMaUncle());

        mMyBrotherInfo.addAll(mTreeBean.getMyBrother());
        mMyLittleBrotherInfo.addAll(mTreeBean.getMyLittleBrother());
    }

    /**
     * 初始化展示图
     */
    private void initView() {


        //下面部分
        initEachPart(5,
                true,
                mMyChildrenInfo,
                mMyChildrenView,
                mMyGrandChildrenView);

        // y轴右边最大值，x轴右边最大值
        measureMaxCoordinate(4,
                true,
                mMyChildrenView);

        // y轴左边最大值，x轴右边最大值
        measureMaxCoordinate(4, false, mMyChildrenView);



        //我
        initMyPart(3);



        // Younger siblings go right of me on row 2, with their children on row 3; the row 3 cursor
        // already sits past my children, so each sibling is centred over its own children beyond
        // them.
        initEachPart(4,
                true,
                mMyLittleBrotherInfo,
                mMyLittleBrotherView,
                mMyLittleBroChildrenView);


        // Moves the row 2 right cursor one step past the rightmost sibling view, so cousins placed
        // later on row 2 start beyond the siblings.
        measureMaxCoordinate(3, true, mMyLittleBrotherView);



        // Older siblings mirror the younger ones on the left, starting from the row 3 left cursor.
        initEachPart(4,
                false,
                mMyBrotherInfo,
                mMyBrotherView,
                mMyBroChildrenView);

        // Moves the row 2 left cursor one step past the leftmost older sibling.
        measureMaxCoordinate(3, false, mMyBrotherView);


        //我的父母
        initMyParentPart(2);

        // 舅舅和姨姨的位置

        initEachPart(3,
                true,
                mMyMoUncleInfo,
                mMyMoUncleView,
                mMyMoUncleChildrenView);

        // Maternal uncles and aunts sit on row 1 to the right with their children on row 2, after
        // the siblings; afterwards the row 1 right cursor lies one step past them.
        measureMaxCoordinate(2, true, mMyMoUncleView);

        // Paternal uncles and aunts mirror this on the left.
        initEachPart(3,
                false,
                mMyFaUncleInfo,
                mMyFaUncleView,
                mMyFaUncleChildrenView);

        // Final left cursor of row 1; initScrollMax reads all cursors after this.
        measureMaxCoordinate(2, false, mMyFaUncleView);
    }

    /**
     * 初始化具体每一部分【我的部分和我父母部分注意】
     *
     * @param generationNum 第几代【重要】
     * @param isRight       方向【重要】
     * @param beans         生成某部分的参考数据依据
     * @param mBeans        某部分的关联人分布
     * @param sonBeans      某部分的后代关联人分布
     */
    private void initEachPart(int generationNum, boolean isRight, List<FamilyBean> beans, List<Pair<View, View>> mBeans, List<Pair<View, View>> sonBeans) {
        // Turns the one-based generation number into the index of the row where the children go;
        // the beans themselves go one row above.
        generationNum--;

        int size = beans.size();
        // On the left the list is reversed so the bean closest to the centre is placed first while
        // the cursor moves outward; its pair is then inserted at index 0. For beans b1, b2, b3 the
        // left side places b3, b2, b1 and ends with pairs p1, p2, p3, the same left-to-right order
        // as the right side, so index i always matches bean i.
        List<FamilyBean> mTemp = new ArrayList<>(beans);
        if (!isRight)
            Collections.reverse(mTemp);

        // Empty groups still move the children-row cursor one step outward, leaving a one-slot gap
        // before the next group.
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                setPart(generationNum, isRight, mTemp.get(i), mBeans, sonBeans);
            }
        } else {
            if (isRight)
                mGenerationRight[generationNum] += mItemWidthPX + mSpacePX;
            else
                mGenerationLeft[generationNum] -= mItemWidthPX + mSpacePX;
        }
    }

    /**
     * 放置具体的view
     *
     * @param generationNum 第几代【重要】
     * @param isRight       方向【重要】
     * @param bean          放置的view的参考信息
     * @param mBeans        父信息的插集【每个信息由一对view组成，分为男view和女view。父放置布局集合（Pair中first=男，second=女）】
     * @param sonBeans      子信息的插集【每个信息由一对view组成，分为男view和女view。子放置布局集合（Pair中first=男，second=女）】
     */
    private void setPart(int generationNum, boolean isRight, FamilyBean bean, List<Pair<View, View>> mBeans, List<Pair<View, View>> sonBeans) {

        // Reads the bean's spouse, sex and children; getChildren must not return null because it
        // is copied into a new list.
        FamilyBean mSpouseNA = bean.getSpouse();
        String sMySelf = bean.getSex();
        List<FamilyBean> sonsNA = new ArrayList<>(bean.getChildren());

        // Children are reversed on the left for the same reason as the beans in initEachPart, so
        // inserting at index 0 keeps them in their original order.
        if (!isRight)
            Collections.reverse(sonsNA);

        int sonSize = sonsNA.size();


        //位置
        int mPointRight, mPointTop, mPointMiddle;

        // Cursor position before this family is placed; on the right it is the first slot used, on
        // the left the rightmost, and the centring step at the end measures from it.
        if (isRight)
            mPointRight = mGenerationRight[generationNum];
        else
            mPointRight = mGenerationLeft[generationNum];


        View view1, view2;


        //有配偶且只有一个孩子的时候
        if (mSpouseNA != null && sonSize == 1) {
            FamilyBean temp = sonsNA.get(0);
            String tempSex = temp.getSex();


            //孩子没有配偶的时候
            if (temp.getSpouse() == null) {
                /*父母辈*/
                int mTopDown;
                if (isRight) {
                    mTopDown = mGenerationRight[generationNum];
                    mPointTop = mTopDown + mItemWidthPX + mSpacePX;
                } else {
                    // On the left the couple takes the slot at the cursor and the one further out,
                    // so with cursor L they sit at L-S and L and the child at L-S/2.
                    mTopDown = mGenerationLeft[generationNum] - mSpacePX - mItemWidthPX;
                    mPointTop = mGenerationLeft[generationNum];
                }

                // The male goes in the left slot and first position; when the bean is not male,
                // its spouse takes the left slot.
                if (SEX_MALE.equals(sMySelf)) {
                    view1 = createFamilyView(bean, mTopDown, mGenerationTop[generationNum - 1]);
                    view2 = createFamilyView(mSpouseNA, mPointTop, mGenerationTop[generationNum - 1]);

                } else {
                    view1 = createFamilyView(mSpouseNA, mTopDown, mGenerationTop[generationNum - 1]);
                    view2 = createFamilyView(bean, mPointTop, mGenerationTop[generationNum - 1]);
                }
                // Appended on the right and prepended on the left, which keeps the pairs in
                // left-to-right order matching the bean list.
                mBeans.add(isRight ? mBeans.size() : 0, new Pair<>(view1, view2));


                mPointMiddle = (mTopDown + mPointTop) / 2;
                View son = createFamilyView(temp, mPointMiddle, mGenerationTop[generationNum]);

                // Same insertion rule for the child's pair, so the children list stays in the
                // order drawPart walks.
                int mSonsTopDown;
                if (isRight)
                    mSonsTopDown = sonBeans.size();
                else
                    mSonsTopDown = 0;
                // The child goes in the first slot when male and the second otherwise; drawPart
                // later reads the slot chosen by the same sex test.
                if (SEX_MALE.equals(tempSex))
                    sonBeans.add(mSonsTopDown, new Pair<>(son, null));
                else
                    sonBeans.add(mSonsTopDown, new Pair<>(null, son));

                // Moves the cursor past both parent slots so the next family starts in a free
                // slot.
                if (isRight)
                    mGenerationRight[generationNum] = mPointTop + (mItemWidthPX + mSpacePX);
                else
                    mGenerationLeft[generationNum] = mTopDown - (mItemWidthPX + mSpacePX);
                // Skips the generic placement and the centring below, because the parents are
                // already placed.
                return;
            }
        }

        // Generic case: each child takes one slot on the children row, or two when married, and
        // the cursor moves outward after each slot.
        if (sonSize > 0) {
            for (int i = 0; i < sonSize; i++) {
                FamilyBean temp = sonsNA.get(i);
                String tempSex = temp.getSex();
                FamilyBean tempSpouse = temp.getSpouse();
                int mSonsTopDown;
                int mPointLeft;
                int mSonRight;

                // On the right the child's left slot is the old cursor. With cursor 0 and step S,
                // a married son sits at 0, his spouse at S, and the cursor ends at 2S.
                if (isRight) {

                    mPointLeft = mGenerationRight[generationNum];
                    mGenerationRight[generationNum] += mItemWidthPX + mSpacePX;
                    mSonRight = mGenerationRight[generationNum];
                    mSonsTopDown = sonBeans.size();
                } else {

                    // On the left the old cursor is the child's right slot and the left slot is
                    // one step further out.
                    mSonRight = mGenerationLeft[generationNum];
                    mGenerationLeft[generationNum] -= mItemWidthPX + mSpacePX;
                    mPointLeft = mGenerationLeft[generationNum];
                    mSonsTopDown = 0;
                }

                // A married child and spouse are ordered male first, like every couple in this
                // view.
                if (tempSpouse != null) {
                    if (SEX_MALE.equals(tempSex)) {
                        view1 = createFamilyView(temp, mPointLeft, mGenerationTop[generationNum]);
                        view2 = createFamilyView(tempSpouse, mSonRight, mGenerationTop[generationNum]);
                    } else {
                        view1 = createFamilyView(tempSpouse, mPointLeft, mGenerationTop[generationNum]);
                        view2 = createFamilyView(temp, mSonRight, mGenerationTop[generationNum]);
                    }

                    // Second advance for the spouse's slot, so a couple uses two steps in total.
                    if (isRight)
                        mGenerationRight[generationNum] += mItemWidthPX + mSpacePX;
                    else
                        mGenerationLeft[generationNum] -= mItemWidthPX + mSpacePX;

                } else {
                    // Unmarried child: only the slot matching its sex is filled and the other
                    // stays null.
                    view2 = null;
                    view1 = null;
                    // On the right the single child takes the old cursor position; on the left
                    // mSonRight already is the old cursor, so one slot is used either way.
                    if (isRight)
                        mSonRight = mPointLeft;

                    if (SEX_MALE.equals(tempSex)) {
                        view1 = createFamilyView(temp, mSonRight, mGenerationTop[generationNum]);
                    } else {
                        view2 = createFamilyView(temp, mSonRight, mGenerationTop[generationNum]);
                    }
                }
                // Same insertion rule as above, keeping the children pairs in the original child
                // order across all beans.
                sonBeans.add(mSonsTopDown, new Pair<>(view1, view2));
            }
        } else {
            // A childless bean still reserves one slot, or two when married, on the row below so
            // that neighbouring families do not overlap.
            if (isRight) {
                mGenerationRight[generationNum] = mGenerationRight[generationNum] + (mItemWidthPX + mSpacePX);
                if (mSpouseNA != null)
                    mGenerationRight[generationNum] = mGenerationRight[generationNum] + (mItemWidthPX + mSpacePX);
            } else {
                mGenerationLeft[generationNum] = mGenerationLeft[generationNum] - (mItemWidthPX + mSpacePX);

                if (mSpouseNA != null)
                    mGenerationLeft[generationNum] = mGenerationLeft[generationNum] - (mItemWidthPX + mSpacePX);
            }
        }


        /**
         * 占位的处理【主要处理父母的位置定位】
         */
        int mLocate;
        // The bean is centred over the span from the first to the last slot used. On the right
        // with a start of 0, step S and two single children the cursor ends at 2S, so the centre
        // is (0 + 2S - S) / 2 = S/2.
        if (isRight) {
            mLocate = mBeans.size();
            mPointMiddle = (mPointRight + mGenerationRight[generationNum] - (mItemWidthPX + mSpacePX)) / 2;
        } else {
            mLocate = 0;
            // On the left the last used slot is one step inside the new cursor, hence the added
            // step.
            mPointMiddle = (mPointRight + mGenerationLeft[generationNum] + (mItemWidthPX + mSpacePX)) / 2;
        }
        // A single parent sits at the centre; a couple sits half a step either side of it, one row
        // above the children.
        mBeans.add(mLocate, setParentLocate(generationNum - 1,
                mPointMiddle, mPointMiddle - (mItemWidthPX + mSpacePX) / 2, mPointMiddle + (mItemWidthPX + mSpacePX) / 2, bean));
    }

    /**
     * 初始化我的部分的生成图
     *
     * @param generationNum 第几代
     */
    private void initMyPart(int generationNum) {
        generationNum--;
        int mPoint = (mGenerationRight[generationNum + 1] + mGenerationLeft[generationNum + 1]) / 2;
        mMyView = setParentLocate(generationNum,
                mPoint,
                mPoint - (mItemWidthPX + mSpacePX) / 2,
                mPoint + (mItemWidthPX + mSpacePX) / 2,
                mMyInfo);


        //记录当前点击的item
        if (SEX_MALE.equals(mMyInfo.getSex()))
            mOnlyMyView = mMyView.first;
        else
            mOnlyMyView = mMyView.second;


        // Wraps my pair in a list so measureMaxCoordinate can set the row 2 cursors one step
        // outside me and my spouse.
        List<Pair<View, View>> mBeans = new ArrayList<>(1);
        mBeans.add(mMyView);


        //设置位置；赋值；
        measureMaxCoordinate(generationNum + 1, true, mBeans);
        // After this, siblings and cousins on row 2 start beyond my pair.
        measureMaxCoordinate(generationNum + 1, false, mBeans);

        //上代里面的位置大于下代的时候
        if (mGenerationLeft[generationNum + 1] > mGenerationLeft[generationNum])
            mGenerationLeft[generationNum + 1] = mGenerationLeft[generationNum];

        // Widens row 3 so its cursors reach at least as far out as row 2; the siblings' children
        // therefore start no closer to the centre than my own pair's edges.
        if (mGenerationRight[generationNum + 1] < mGenerationRight[generationNum])
            mGenerationRight[generationNum + 1] = mGenerationRight[generationNum];
    }

    /**
     * 初始化我的父母的部分
     *
     * @param generationNum 第几代
     */
    private void initMyParentPart(int generationNum) {
        // With no parent info, no parent or grandparent views exist and mMyParentView stays null,
        // which onDraw checks before drawing toward grandparents.
        if (mMyParentInfo != null) {
            generationNum--;

            int mPoint;
            // Anchors the parents above my own view's left x: a single parent sits directly above
            // me and a couple sits half a step either side.
            if (SEX_MALE.equals(mMyInfo.getSex()))
                mPoint = mMyView.first.getLeft();
            else
                mPoint = mMyView.second.getLeft();

            // Parents go on row 1.
            mMyParentView = setParentLocate(generationNum,
                    mPoint,
                    mPoint - (mItemWidthPX + mSpacePX) / 2,
                    mPoint + (mItemWidthPX + mSpacePX) / 2,
                    mMyParentInfo);

            // Sets the row 1 cursors just outside the parents; uncles are later placed from these.
            List<Pair<View, View>> mBeans = new ArrayList<>(1);
            mBeans.add(mMyParentView);


            //设置位置；赋值；
            measureMaxCoordinate(generationNum + 1,
                    true,
                    mBeans);

            measureMaxCoordinate(generationNum + 1,
                    false,
                    mBeans);

            //上代里面的位置大于下代的时候
            if (mGenerationLeft[generationNum + 1] > mGenerationLeft[generationNum])
                mGenerationLeft[generationNum + 1] = mGenerationLeft[generationNum];

            // Widens row 2 so its cursors reach at least as far out as the parent row.
            if (mGenerationRight[generationNum + 1] < mGenerationRight[generationNum])
                mGenerationRight[generationNum + 1] = mGenerationRight[generationNum];


            // First is the father's view and second the mother's; the grandparent placement below
            // reads the left x of the father view for paternal grandparents and of the mother view
            // for maternal ones.
            View v1 = mMyParentView.first;
            View v2 = mMyParentView.second;

            int left, top, right;


            //父亲的父亲
            if (mMyPGrandParentInfo != null) {
                //存在我的母亲的父亲
                if (mMyMGrandParentInfo != null) {
                    //位置定在我父亲的左边
                    left = v1.getLeft();
                    // When both sets of grandparents exist, the paternal couple ends over the
                    // father: with father at x F and step S they sit at F-S and F. In the call
                    // below, top carries the left slot's x.
                    top = left - (mItemWidthPX + mSpacePX);
                    right = left;
                } else {
                    //正常居中
                    left = v1.getLeft();
                    // Only one set exists, so it is centred over the father: F-S/2 and F+S/2, or
                    // at F when single.
                    top = left - (mItemWidthPX + mSpacePX) / 2;
                    right = left + (mItemWidthPX + mSpacePX) / 2;
                }
                mMyPGrandParentView = setParentLocate(generationNum - 1,
                        left,
                        top,
                        right,
                        mMyPGrandParentInfo);
            }

            //母亲的父亲
            if (mMyMGrandParentInfo != null) {
                //存在我爸的父亲
                if (mMyPGrandParentInfo != null) {
                    //位置定在我妈偏右的左边
                    left = v2.getLeft();
                    // With both sets present the maternal couple starts over the mother: with
                    // mother at M they sit at M and M+S, so the two grandparent couples never
                    // overlap.
                    top = left;
                    right = left + mItemWidthPX + mSpacePX;
                } else {
                    //正常居中
                    left = v2.getLeft();
                    top = left - (mItemWidthPX + mSpacePX) / 2;
                    right = left + (mItemWidthPX + mSpacePX) / 2;
                }
                // Grandparents go on row 0.
                mMyMGrandParentView = setParentLocate(generationNum - 1,
                        left,
                        top,
                        right,
                        mMyMGrandParentInfo);
            }
        }
    }

    /**
     * 具体父母或者单独拿出的某代人【父母的父母】
     *
     * @param generationNum 第几代人【重要】
     * @param mPoint        位置点【单身时的位置】
     * @param left          左边位置
     * @param right         右边位置
     * @param bean          某代人【注意：单身一人等情况】
     * @return 创建好的view的Pair
     */
    private Pair<View, View> setParentLocate(int generationNum, int mPoint, int left, int right, FamilyBean bean) {
        // Works for any single bean: the returned pair always holds at least one view.
        String sMySelf = bean.getSex();
        FamilyBean mSpouseNA = bean.getSpouse();

        View view1;
        View view2;
        // Couple: placed at left and right, male first. Single: placed at mPoint in the slot for
        // its sex, with the other slot null.
        if (mSpouseNA != null) {
            if (SEX_MALE.equals(sMySelf)) {
                view1 = createFamilyView(bean, left, mGenerationTop[generationNum]);
                view2 = createFamilyView(mSpouseNA, right, mGenerationTop[generationNum]);

            } else {
                view1 = createFamilyView(mSpouseNA, left, mGenerationTop[generationNum]);
                view2 = createFamilyView(bean, right, mGenerationTop[generationNum]);

            }
        } else {
            view2 = null;
            view1 = null;
            if (SEX_MALE.equals(sMySelf)) {
                view1 = createFamilyView(bean, mPoint, mGenerationTop[generationNum]);
            } else {
                view2 = createFamilyView(bean, mPoint, mGenerationTop[generationNum]);
            }
        }
        return new Pair<>(view1, view2);
    }


    /**
     * 围绕view的左边和右边的位置距离
     *
     * @param generationNum 第几代人【根据此数赋值数组中的具体值】
     * @param isRight       是否是右边的坐标，与左边的追踪记录进行【重要】
     * @param mBeans        数据的插集，用于抽取构建好的估计view，以防止中心点与数据不准确问题【重要】
     */
    private void measureMaxCoordinate(int generationNum, boolean isRight, List<Pair<View, View>> mBeans) {
        // One-based generation number to array index.
        generationNum--;
        if (mBeans.size() > 0) {
            // Right side: the last pair's rightmost view (second, or first when second is null)
            // sets the cursor one step beyond its left x. With that view at 300, a 61 px item and
            // a 20 px gap, the cursor becomes 381.
            if (isRight) {
                Pair<View, View> mTemp = mBeans.get(mBeans.size() - 1);
                View mLimitView;
                if (mTemp.second != null)
                    mLimitView = mTemp.second;
                else
                    mLimitView = mTemp.first;

                mGenerationRight[generationNum] = mLimitView.getLeft();
                mGenerationRight[generationNum] += mItemWidthPX + mSpacePX;
            } else {
                Pair<View, View> mTemp = mBeans.get(0);
                View mLimitView;
                if (mTemp.first != null)
                    mLimitView = mTemp.first;
                else
                    mLimitView = mTemp.second;

                mGenerationLeft[generationNum] = mLimitView.getLeft();
                mGenerationLeft[generationNum] -= mSpacePX + mItemWidthPX;
            }
        }
    }


    /**
     * 创建某一项Family的view
     *
     * @param bean 新建需要展示的view参考
     * @param left 左边的Position
     * @param top  距离Top的Position
     */
    private View createFamilyView(FamilyBean bean, int left, int top) {
        // Inflated without attaching so layout params can be set first; addView at the end adds
        // it.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.item_family, this, false);

        ViewGroup.LayoutParams mLayoutParams = new LayoutParams(mItemWidthPX, mItemHeightPX);
        mView.setLayoutParams(mLayoutParams);
        // The position is stored on the view before any layout pass; later placement steps read it
        // back with getLeft, and onLayout uses it to lay the child out, so these values are the
        // only record of where each item goes.
        mView.setLeft(left);
        mView.setTop(top);

        /*名字*/
        TextView mTextView = (TextView) mView.findViewById(R.id.tv_ac_f_name);
        mTextView.setTextSize(NAME_TEXT_SIZE_SP);
        // Shows the nickname when it is set; otherwise surname followed by the given names.
        if (StringUtil.isEmpty(bean.getNickname()))
            mTextView.setText(bean.getSurname() + bean.getNames());
        else
            mTextView.setText(bean.getNickname());

        /*已逝*/
        ImageView mDieImageView = (ImageView) mView.findViewById(R.id.iv_ac_f_dead);
        // A die status of 1 hides the marker; any other value leaves it visible with the image set
        // further down.
        if (bean.getDie_status() == 1)
            mDieImageView.setVisibility(GONE);

        /*头像*/
        CircleImageView mImageView = (CircleImageView) mView.findViewById(R.id.iv_ac_f_avatar);
        String url = bean.getMemberImg();
        String sex = bean.getSex();

        // The same sex-based drawable serves as placeholder and error image, so a missing or
        // failing URL still shows an avatar.
        RequestOptions mRequestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(SEX_FEMALE.equals(sex) ? AVATAR_FEMALE : AVATAR_MALE)
                .error(SEX_FEMALE.equals(sex) ? AVATAR_FEMALE : AVATAR_MALE)
                .centerCrop()
                .dontAnimate();

        // Glide loads the image asynchronously into the avatar, tied to this view's context.
        Glide.with(getContext())
                .load(url)
                .apply(mRequestOptions)
                .into(mImageView);


        //边框
        if (bean.equals(mMyPGrandParentInfo) || bean.isMemberSpouse()) {
            if (StringUtil.isEmpty(bean.getFatherId()) &&
                    StringUtil.isEmpty(bean.getMotherId())) {
                mView.setBackgroundResource(SEX_FEMALE.equals(bean.getSex()) ? BACKGROUND_FEMALE : BACKGROUND_MALE);
                bean.setOpen(false);
            }else {
                mView.setBackgroundResource(SEX_FEMALE.equals(bean.getSex()) ? BACKGROUND_OPEN_FEMALE : BACKGROUND_OPEN_MALE);
                bean.setOpen(true);
            }
        } else {
            if (bean.isGrandChildrenHaveSon()) {
                mView.setBackgroundResource(SEX_FEMALE.equals(bean.getSex()) ? BACKGROUND_OPEN_FEMALE : BACKGROUND_OPEN_MALE);
                bean.setOpen(true);
            } else {
                mView.setBackgroundResource(SEX_FEMALE.equals(bean.getSex()) ? BACKGROUND_FEMALE : BACKGROUND_MALE);
                bean.setOpen(false);
            }
        }

        // Beans already marked selected start in the selected state and enlarged by 10 percent.
        if (bean.isSelect()) {
            mView.setSelected(true);
            mView.setScaleX(1.1f);
            mView.setScaleY(1.1f);
        }

        /*已逝*/
        ImageView iv_ac_f_dead = (ImageView) mView.findViewById(R.id.iv_ac_f_dead);
        iv_ac_f_dead.setImageResource(R.drawable.ic_tag_dead);

        // All items report to this ViewGroup's handlers, which read the bean back from the tag.
        mView.setOnClickListener(this);
        mView.setOnLongClickListener(this);
        mView.setTag(bean);

        // Becoming a child is what lets onMeasure, onLayout and drawing reach the item.
        addView(mView);

        return mView;
    }

    /**
     * set click item but have not callback:点击之后动态变化当前view
     *
     * @param v 选中的view
     */
    private void setClickItem(View v) {
        // Before any selection exists, my view and bean count as the previous selection.
        if (lastSelectFamilyBean == null || lastSelectView == null) {
            lastSelectFamilyBean = mMyInfo;
            lastSelectView = mOnlyMyView;
        }

		/*重复赋值*/
        if (v == lastSelectView) return;

		/*选择且变大*/
        v.setScaleX(1.1f);
        // The newly chosen item is enlarged by 10 percent.
        v.setScaleY(1.1f);
        // Selection state is toggled rather than forced, so it relies on the old and new views
        // being in opposite states.
        v.setSelected(!v.isSelected());

		/*不选择且恢复大小*/
        lastSelectView.setSelected(!lastSelectView.isSelected());
        // The previous item loses its selection and returns to normal size.
        lastSelectView.setScaleX(1.0f);
        lastSelectView.setScaleY(1.0f);


        // Remembers the new item so the next click can undo its state.
        lastSelectView = v;
        lastSelectFamilyBean = (FamilyBean) v.getTag();
    }

    /**
     * Records the size given by the parent as the visible area and measures each child at the
     * fixed item size; super.onMeasure then sets this view's own size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /*展示宽度与高度获取*/
        mShowWidthPX = MeasureSpec.getSize(widthMeasureSpec);
        mShowHeightPX = MeasureSpec.getSize(heightMeasureSpec);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            child.measure(mWidthMeasureSpec, mHeightMeasureSpec);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Lays each child at the left and top stored when it was created; item positions never depend
     * on the size of this view.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        //对每一个view子view进行布局
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            setChildViewFrame(view,
                    view.getLeft(),
                    view.getTop(),
                    mItemWidthPX,
                    mItemHeightPX);
        }


        //确定中点在哪里
        if (mCurrentWidth == 0 && mCurrentHeight == 0) {
            // Computed once: the screen position where my item's top-left must be for it to appear
            // centred. With a width of 1080 px and a 183 px item this is 448.
            mCurrentWidth = (mShowWidthPX - mItemWidthPX) / 2;
            mCurrentHeight = (mShowHeightPX - mItemHeightPX) / 2;
        }

        if (mOnlyMyView != null) {
            // Every layout pass recomputes the offsets from my view and scrolls there, which also
            // restarts drag offsets from this point.
            mOffsetX = mOnlyMyView.getLeft() - mCurrentWidth;
            mOffsetY = mOnlyMyView.getTop() - mCurrentHeight;

            smoothScrollTo(mOffsetX, mOffsetY);
        }
    }

    /**
     * 重写一个view添加进布局
     *
     * @param child  view
     * @param Left   左边距离
     * @param top    top距离
     * @param width  宽度
     * @param height 高度
     */
    private void setChildViewFrame(View child, int Left, int top, int width, int height) {
        // Lays out a child from a left and top plus a width and height rather than from four
        // edges.
        child.layout(Left, top, width + Left, height + top);
    }


    /**
     * onDraw runs before the children are drawn, so the lines lie underneath the items.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        /*绘画树的线*/
        drawPart(canvas, mMyChildrenInfo, mMyChildrenView, mMyGrandChildrenView);
        drawPart(canvas, mMyLittleBrotherInfo, mMyLittleBrotherView, mMyLittleBroChildrenView);
        drawPart(canvas, mMyBrotherInfo, mMyBrotherView, mMyBroChildrenView);
        drawPart(canvas, mMyMoUncleInfo, mMyMoUncleView, mMyMoUncleChildrenView);
        // The independent parts return the x of their descent line, or 0 when none is drawn; the
        // sibling and uncle connectors below meet those x values. Siblings join the parents' line,
        // paternal uncles the paternal grandparents' line and maternal uncles the maternal one.
        drawPart(canvas, mMyFaUncleInfo, mMyFaUncleView, mMyFaUncleChildrenView);


        /**独立的
         * 0:没有数据
         */
        // 我的部分
        int myLine = drawIndependentViewLine(canvas, mMyInfo, mMyView, 3);

        // 我的父母部分
        int myParentLine = drawIndependentViewLine(canvas, mMyParentInfo, mMyParentView, 2);

        // 爷爷奶奶部分
        int myPGrandParentLine = drawIndependentViewLine(canvas, mMyPGrandParentInfo, mMyPGrandParentView, 1);

        // 外公外婆部分
        int myMGrandParentLine = drawIndependentViewLine(canvas, mMyMGrandParentInfo, mMyMGrandParentView, 1);


        /*缔结的**/
        // 子女部分
        drawOtherLine(canvas, mMyChildrenInfo, mMyChildrenView, myLine);

        // 弟弟妹妹部分
        drawOtherLine(canvas, mMyLittleBrotherInfo, mMyLittleBrotherView, myParentLine);

        // 哥哥姐姐部分
        drawOtherLine(canvas, mMyBrotherInfo, mMyBrotherView, myParentLine);


        /**父母跟爷爷奶奶，外公外婆区间线的绘制**/
        if (mMyParentView != null) {
            //我的父母
            View fPView = mMyParentView.first;
            // Short horizontal at half a gap above the father, from the centre of his item to the
            // paternal grandparents' descent x; with the father at 200, a 61 px item and that
            // descent at 170, it runs from 230 to 170.
            if (fPView != null && mMyPGrandParentView != null) {
                int top = fPView.getTop() - mSpacePX / 2;
                drawLine(canvas,
                        fPView.getLeft() + mItemWidthPX / 2,
                        myPGrandParentLine,
                        top,
                        top);
            }

            //我的父母
            View mPView = mMyParentView.second;
            // Same join between the mother and the maternal grandparents' descent line.
            if (mPView != null && mMyMGrandParentView != null) {
                int top = mPView.getTop() - mSpacePX / 2;
                drawLine(canvas,
                        mPView.getLeft() + mItemWidthPX / 2,
                        myMGrandParentLine,
                        top,
                        top);
            }
        }

        // 叔叔和姑姑部分部分
        drawOtherLine(canvas, mMyFaUncleInfo, mMyFaUncleView, myPGrandParentLine);

        // 舅舅和姨姨部分
        drawOtherLine(canvas, mMyMoUncleInfo, mMyMoUncleView, myMGrandParentLine);
    }


    /**
     * 画完整部分【一块】
     *
     * @param canvas      画布
     * @param bs          对应名字集合，借以抽取需要画的父亲跟孩子关系的部分
     * @param mViewBeans  父辈线条画的关联view的集合
     * @param sonViewList 子辈线条画的关联view的集合
     */
    private void drawPart(Canvas canvas, List<FamilyBean> bs, List<Pair<View, View>> mViewBeans, List<Pair<View, View>> sonViewList) {
        // Walks the beans in order while sonIndex runs through the combined children list, so the
        // view lists must hold the pairs in the same order as the beans and their children.
        int beansSize = bs.size();
        int line = 0;
        int sonIndex = 0;
        Pair<View, View> mPairs;
        int fLeft = 0;
        int sonSize;
        Pair<View, View> sonViews;
        FamilyBean sonSelf;
        for (int i = 0; i < beansSize; i++) {
            FamilyBean sonBean = bs.get(i);
            mPairs = mViewBeans.get(i);
            List<FamilyBean> tempSonsList = sonBean.getChildren();
            sonSize = tempSonsList.size();

            // Draws the bean's own couple and descent lines and keeps the descent x for its
            // children.
            line = drawViewLine(canvas, sonBean, mPairs);

            //夫妻之间没有画线的int 的 0没有数据
            for (int j = 0; j < sonSize; j++) {
                sonSelf = tempSonsList.get(j);
                sonViews = sonViewList.get(sonIndex);
                drawViewLine(canvas, sonSelf, sonViews);
                // Only the first and last child draw a horizontal from their centre to the
                // parent's descent x, half a gap above the child row; the middle children lie on
                // that span. With child centres 30, 111 and 192 and descent at 111, the segments
                // are 30 to 111 and 192 to 111.
                if (j == 0 || j == sonSize - 1) {
                    //确保他父辈的坐标，绘画
                    //left=父辈夫妻坐标，左边的坐标
                    //right=父辈夫妻坐标，右边的坐标
                    View mSexChildView;
                    if (SEX_MALE.equals(sonSelf.getSex()))
                        mSexChildView = sonViews.first;
                    else
                        mSexChildView = sonViews.second;
                    // Despite its name this holds a y value: half a gap above the child's top.
                    fLeft = mSexChildView.getTop() - mSpacePX / 2;
                    drawLine(canvas,
                            mSexChildView.getLeft() + mItemWidthPX / 2,
                            line,
                            fLeft,
                            fLeft);
                }
                sonIndex++;
            }
        }
    }

    /**
     * 实际画view之间的线【夫妻区间的线&&父母与自己区间的线】
     *
     * @param canvas 画布
     * @param bean   关联线分布信息
     * @param view   关联线分布信息
     * @return 所在view的中间点，用于画垂下来的线
     */
    private int drawViewLine(Canvas canvas, FamilyBean bean, Pair<View, View> view) {
        // Returns 0 when no descent line is drawn.
        int line = 0;

        String sex = bean.getSex();
        String mFaId = bean.getFatherId();
        String mMoId = bean.getMotherId();
        List<FamilyBean> mSon = bean.getChildren();

        View view1;
        View view2;

        // view1 is the bean's own item and view2 its spouse's, chosen by the same sex test used
        // when placing them.
        if (SEX_MALE.equals(sex)) {
            view1 = view.first;
            view2 = view.second;
        } else {
            view1 = view.second;
            view2 = view.first;
        }
        // Couple: a horizontal between their centres at mid item height, and when there are
        // children a descent from its midpoint down to half a gap below the row. Centres 30 and
        // 111 give a descent at x 70.
        if ((view1 != null) && (view2 != null)) {
            int left = view1.getLeft() + mItemWidthPX / 2;
            int right = view2.getLeft() + mItemWidthPX / 2;
            int top = view1.getTop() + mItemHeightPX / 2;
            drawLine(canvas, left, right, top, top);

            /*夫妻区间线需要下延的时候*/
            if (mSon != null && mSon.size() > 0) {
                line = (right + left) / 2;
                drawLine(canvas, line, line, top, view1.getTop() + mItemHeightPX + mSpacePX / 2);
            }
        } else {
            // Single parent with children: the descent drops from the centre of their own item.
            if (view1 != null) {
                if (mSon != null && mSon.size() > 0) {
                    line = view1.getLeft() + mItemWidthPX / 2;
                    drawLine(canvas, line, line, view1.getTop() + mItemHeightPX / 2, view1.getTop() + mItemHeightPX + mSpacePX / 2);
                }
            }
        }

        // A person with a father or mother id gets a stub rising half a gap from the top of their
        // item to the row's sibling connector.
        if (view1 != null) {
            if (!TextUtils.isEmpty(mFaId) || !TextUtils.isEmpty(mMoId)) {
                int left = view1.getLeft() + mItemWidthPX / 2;
                int top = view1.getTop();
                drawLine(canvas,
                        left,
                        left,
                        top,
                        top - mSpacePX / 2);
            }
        }

        return line;
    }

    /**
     * 实际画view之间的线【夫妻区间的线&&父母与自己区间的线】
     *
     * @param canvas        画布
     * @param bean          关联线分布信息
     * @param viewBean      关联线分布信息
     * @param drawLineIndex 要画的线【1：夫妻区间的线和下延的线】【2：夫妻区间的线、下延的线、与父母及配偶父母的连线】【3：夫妻区间的线、有子女时下延的线、与父母的连线】
     * @return 夫妻的中点，用于画垂下来的线
     */
    private int drawIndependentViewLine(Canvas canvas, FamilyBean bean, Pair<View, View> viewBean, int drawLineIndex) {
        // A missing bean draws nothing and reports 0 as its descent x.
        if (bean == null) return 0;

        int line = 0;
        boolean isDrawFS = false;
        boolean isDrawM = false;
        boolean isDrawS = false;
        switch (drawLineIndex) {
            case 1:
                isDrawS = true;
                break;
            case 2:
                isDrawFS = true;
                isDrawM = true;
                isDrawS = true;
                break;
            case 3:
                isDrawS = mMyChildrenInfo.size() > 0;
                isDrawM = true;
                break;
            default:
                return 0;
        }

        String sex = bean.getSex();
        String faId = bean.getFatherId();
        String moId = bean.getMotherId();
        FamilyBean mSpouseFamily = bean.getSpouse();


        View view1;
        View view2;

        if (SEX_MALE.equals(sex)) {
            view1 = viewBean.first;
            view2 = viewBean.second;
        } else {
            view1 = viewBean.second;
            view2 = viewBean.first;
        }
        // Same couple and descent drawing as in drawViewLine, but the descent depends on the mode
        // instead of on the bean's children.
        if ((view1 != null) && (view2 != null)) {
            int left = view1.getLeft() + mItemWidthPX / 2;
            int right = view2.getLeft() + mItemWidthPX / 2;
            int top = view1.getTop() + mItemHeightPX / 2;
            drawLine(canvas, left, right, top, top);

            /*夫妻区间线需要下延的时候*/
            if (isDrawS) {
                line = (right + left) / 2;
                drawLine(canvas, line, line, top, view1.getTop() + mItemHeightPX + mSpacePX / 2);
            }
        } else {
            if (isDrawS) {
                if (view1 != null) {
                    line = view1.getLeft() + mItemWidthPX / 2;
                    drawLine(canvas, line, line, view1.getTop() + mItemHeightPX / 2, view1.getTop() + mItemHeightPX + mSpacePX / 2);
                }
            }
        }

        if (isDrawM) {

            if (view1 != null) {
                if (!TextUtils.isEmpty(faId) || !TextUtils.isEmpty(moId)) {
                    int left = view1.getLeft() + mItemWidthPX / 2;
                    int top = view1.getTop();
                    drawLine(canvas,
                            left,
                            left,
                            top,
                            top - mSpacePX / 2);
                }
            }

            // The spouse's stub depends on the spouse's own father and mother ids, not on the
            // bean's.
            if (isDrawFS) {
                if ((mSpouseFamily != null) && (view2 != null)) {
                    String husFId = mSpouseFamily.getFatherId();
                    String husMId = mSpouseFamily.getMotherId();
                    if (!TextUtils.isEmpty(husFId) || !TextUtils.isEmpty(husMId)) {
                        int left = view2.getLeft() + mItemWidthPX / 2;
                        int top = view2.getTop();

                        drawLine(canvas,
                                left,
                                left,
                                top,
                                top - mSpacePX / 2);
                    }
                }
            }
        }

        return line;
    }


    /**
     * 画集合之间的线【紧挨着条横线&&父母与自己区间的线】
     *
     * @param canvas    画布
     * @param bs        对应名字集合
     * @param sonBeanS  子辈线条画的关联view的集合
     * @param fatherSon 分界线
     */
    private void drawOtherLine(Canvas canvas, List<FamilyBean> bs, List<Pair<View, View>> sonBeanS, int fatherSon) {
        // Draws one horizontal joining a whole row of siblings or cousins to the descent x
        // fatherSon, half a gap above their row.
        int sonBeanSize = sonBeanS.size();
        if (sonBeanSize > 0) {
            Pair<View, View> minTemp = sonBeanS.get(0);
            Pair<View, View> maxTemp = sonBeanS.get(sonBeanSize - 1);

            View view1;
            View view2;


            // The bean list is indexed with the view list's size, so both lists must have the same
            // length; the first and last beans pick which slot of the end pairs holds their item.
            FamilyBean fMinSonBean = bs.get(0);
            FamilyBean lMaxSonBean = bs.get(sonBeanSize - 1);

            String mHSex = fMinSonBean.getSex();
            String mBLLSex = lMaxSonBean.getSex();
            if (SEX_MALE.equals(mHSex))
                view1 = minTemp.first;
            else
                view1 = minTemp.second;

            if (SEX_MALE.equals(mBLLSex))
                view2 = maxTemp.first;
            else
                view2 = maxTemp.second;


            int left = view1.getLeft() + mItemWidthPX / 2;
            int right = view2.getLeft() + mItemWidthPX / 2;
            int top = view1.getTop() - mSpacePX / 2;
            // Descent inside the span: two segments meeting at it. With the span from 100 to 300
            // and a descent at 50, the second branch draws 100 to 50 and 300 to 100; a descent at
            // 400 takes the third branch, drawing 100 to 300 and 300 to 400.
            if (left <= fatherSon && right >= fatherSon) {
                drawLine(canvas, left, fatherSon, top, top);
                drawLine(canvas, right, fatherSon, top, top);
            } else if (left >= fatherSon && right >= fatherSon) {
                drawLine(canvas, left, fatherSon, top, top);
                drawLine(canvas, right, left, top, top);
            } else if (left <= fatherSon && right <= fatherSon) {
                drawLine(canvas, left, right, top, top);
                drawLine(canvas, right, fatherSon, top, top);
            }
        }
    }

    /**
     * 实际画线
     *
     * @param canvas 画布
     * @param left   左边
     * @param right  右边
     * @param top    topy距离
     * @param bottom bottomy距离
     */
    private void drawLine(Canvas canvas, int left, int right, int top, int bottom) {
        // The path is cleared before each segment so earlier segments are not drawn again.
        mPath.reset();
        mPath.moveTo(left, top);
        mPath.lineTo(right, bottom);
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Replaces any earlier long-click listener; null turns callbacks off.
     */
    public void setOnFamilyLongClickListener(OnFamilyLongClickListener OnFamilyLongClickListener) {
        this.mOnFamilyLongClickListener = OnFamilyLongClickListener;
    }

    public void setOnFamilyClickListener(OnFamilyClickListener onFamilyClickListener) {
        this.mOnFamilyClickListener = onFamilyClickListener;
    }

    /**
     * 单击事件
     *
     * @param v 点击的view
     */
    @Override
    public void onClick(View v) {
        // The listener is told first, then the selection moves only when canClick is set.
        if (mOnFamilyClickListener != null)
            mOnFamilyClickListener.onFamilyClick((FamilyBean) v.getTag());

        if (canClick)
            setClickItem(v);
    }

    /**
     * Returning true marks the long press as handled, so the framework does not also fire onClick
     * for the same touch.
     */
    @Override
    public boolean onLongClick(View v) {
        if (mOnFamilyLongClickListener != null)
            mOnFamilyLongClickListener.onFamilyLongClick((FamilyBean) v.getTag());

        if (canClick)
            setClickItem(v);

        return true;
    }

    /**
     * Measured from the scroller's final position, so a new target given mid-animation is still
     * reached exactly.
     */
    public void smoothScrollTo(int destX, int destY) {
        int dx = destX - mScroller.getFinalX();
        int dy = destY - mScroller.getFinalY();
        smoothScrollBy(dx, dy);
    }

    /**
     * Each scroll starts from where the previous one was going to end; the invalidate triggers
     * computeScroll.
     */
    public void smoothScrollBy(int dx, int dy) {
        // 设置mScroller的滚动偏移量
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);

        invalidate();
    }

    /**
     * Each frame moves the view's scroll position to the scroller's current value and asks for
     * another frame until the animation ends.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }


    /**
     * Every event goes to the detector, and returning true keeps the rest of the gesture coming
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mMultiTouchGestureDetector.onTouchEvent(event);
        return true;
    }

    private int mLastInterceptX;
    private int mLastInterceptY;
    /**
     * Drag threshold in pixels, from SCROLL_WIDTH dp, set in the constructor.
     */
    private int mScrollWidth;//拦截滑动的最小距离

    //移动距离达到mScrollWidth时拦截事件，交给自身处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                intercepted = false;
                mLastInterceptX = x;
                mLastInterceptY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int deltaX = x - mLastInterceptX;
                int deltaY = y - mLastInterceptY;

                int abDeltaX = Math.abs(deltaX);
                int abDeltaY = Math.abs(deltaY);

                if (abDeltaX >= mScrollWidth || abDeltaY >= mScrollWidth)
                    intercepted = true;

                break;
            }
            case MotionEvent.ACTION_UP: {
                intercepted = false;
                break;
            }
            default:
                break;
        }
        return intercepted;
    }

    // 上一次有效的偏移
    private int mLastTouchX;
    /**
     * The last offsets that passed the bounds check in onMove; an axis that leaves the bounds goes
     * back to them.
     */
    private int mLastTouchY;

    private final class MultiTouchGestureDetectorListener extends MultiTouchGestureDetector.SimpleOnMultiTouchGestureListener {

        /**
         * The two previous scale values, used to tell whether the last two steps went the same
         * way.
         */
        private float mLastScaleFactor = 1f;
        private float mLastScaleFactor2 = 1f;

        private boolean mScaleOrientation;

        private NumberFormat numberFormat;

        public MultiTouchGestureDetectorListener() {
            // Rounds the scale to at most two decimals before it is parsed back.
            numberFormat = NumberFormat.getNumberInstance(Locale.US);
            numberFormat.setMaximumFractionDigits(2);
        }

        @Override
        public void onScale(MultiTouchGestureDetector detector) {

            // Multiply by the step, round, then clamp to the range 1 to 3: 1.2 times 1.05 gives
            // 1.26, and 2.9 times 1.1 gives 3.19, clamped to 3.
            mScaleFactor *= detector.getScale();
            mScaleFactor = Float.parseFloat(numberFormat.format(mScaleFactor));
            mScaleFactor = Math.max(1f, Math.min(mScaleFactor, 3f));

            // A new direction is applied only after two steps in a row go that way; steps in the
            // recorded direction then keep being applied. Going 1.0, 1.1, 1.2 applies 1.2 as
            // zooming in; a following 1.15 is not applied, but 1.1 after it is, now as zooming
            // out.
            if (mScaleFactor > mLastScaleFactor && mLastScaleFactor > mLastScaleFactor2){
                setScaleX(mScaleFactor);
                setScaleY(mScaleFactor);
                mScaleOrientation = true;
            } else if (mScaleFactor < mLastScaleFactor && mLastScaleFactor < mLastScaleFactor2) {
                setScaleX(mScaleFactor);
                setScaleY(mScaleFactor);
                mScaleOrientation = false;
            }

            if (mScaleOrientation && mLastScaleFactor < mScaleFactor) {
                setScaleX(mScaleFactor);
                setScaleY(mScaleFactor);
            }
            if (!mScaleOrientation && mLastScaleFactor > mScaleFactor) {
                setScaleX(mScaleFactor);
                setScaleY(mScaleFactor);
            }



            // The history shifts even when a step was not applied, so the next comparison uses the
            // computed values.
            mLastScaleFactor2 = mLastScaleFactor;
            mLastScaleFactor = mScaleFactor;
        }

        @Override
        public void onMove(MultiTouchGestureDetector detector) {

            // The drag moves the content against the scroll offset; a move of 10 gives (int) (9.5
            // * 2) = 19, so the offset drops by 19.
            mOffsetX -= (int) ((detector.getMoveX() - 0.5) * 2);
            mOffsetY -= (int) ((detector.getMoveY() - 0.5) * 2);


            /*图片移动**/
            boolean canMoveUD = -scrollMaxSpace <= mOffsetY && mOffsetY <= scrollMaxSpace;//上下的是否可以滑动
            // Vertical limit is plus or minus scrollMaxSpace; horizontal runs from scrollMaxLeft
            // minus half of it to scrollMaxRight minus all of it. With 210, -400 and 600, x may
            // range from -505 to 390.
            boolean canMoveLR = scrollMaxLeft - scrollMaxSpace / 2 <= mOffsetX && mOffsetX <= scrollMaxRight - scrollMaxSpace;//左右的是否可以滑动

            // Offsets are remembered only when both axes are in bounds; an out-of-bounds axis is
            // put back to its last remembered value.
            if (canMoveLR) {
                if (canMoveUD) {
                    mLastTouchX = mOffsetX;
                    mLastTouchY = mOffsetY;
                } else
                    mOffsetY = mLastTouchY;
            } else {
                if (canMoveUD)
                    mOffsetX = mLastTouchX;
                else {
                    mOffsetY = mLastTouchY;
                    mOffsetX = mLastTouchX;
                }
            }

            // Animates to the checked offsets through the scroller.
            smoothScrollTo(mOffsetX, mOffsetY);

            Log.i("test", "x:" + mOffsetX + "    y:" + mOffsetY);
        }

        @Override
        public void onRotate(MultiTouchGestureDetector detector) {
        }
    }

}
