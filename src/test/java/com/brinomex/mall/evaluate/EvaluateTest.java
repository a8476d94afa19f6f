package com.brinomex.mall.evaluate;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import com.brinomex.mall.order.MallData;
import com.brinomex.yw.R;
import com.brinomex.yw.run.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluate the goods of a received order, then rate its store; the order is done once its goods are evaluated. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {

    @Test
    public void evaluatesTheGoodsThenRatesTheStore() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        long number = MallData.order(b, MallData.userId(b, phone), 40, 5);
        Screens.login(phone, "123456");
        EvaluateCenterActivity center = Screens.launch(EvaluateCenterActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> MallData.rowWith(center, "烟台红富士苹果") != null, 10000));

        Screens.click(MallData.rowWith(center, "烟台红富士苹果").findViewById(R.id.to_evaluate));
        Intent opened = shadowOf(center).peekNextStartedActivity();
        Activity goods = Screens.follow(center, 5000);
        Screens.click(goods.findViewById(R.id.level2));
        Screens.type(goods, R.id.evaluateDes, "很新鲜，很甜");
        Screens.click(goods.findViewById(R.id.btnConfirm));
        assertTrue(Screens.waitFor(goods::isFinishing, 10000));
        JsonObject comment = MallData.row(b, "goodsComment", "context", "很新鲜，很甜");
        assertEquals(2, comment.get("totalScore").getAsInt());
        assertEquals(50, MallData.row(b, "orderform", "orderNumber", number).get("status").getAsInt());
        shadowOf(center).receiveResult(opened, 108, null);
        assertTrue(Screens.waitFor(() -> MallData.rowWith(center, "烟台红富士苹果") == null, 10000));

        Screens.click(center.findViewById(R.id.be_service_evaluate));
        assertTrue(Screens.waitFor(() -> MallData.rowWith(center, "烟台红富士苹果") != null, 10000));
        Screens.click(MallData.rowWith(center, "烟台红富士苹果").findViewById(R.id.item_order_btn2));
        Activity store = Screens.follow(center, 5000);
        ((RatingBar) store.findViewById(R.id.evaluateRating2)).setRating(5);
        ((RatingBar) store.findViewById(R.id.evaluateRating3)).setRating(4);
        Screens.click(store.findViewById(R.id.btnConfirm));
        assertEquals("请完善评价", ShadowToast.getTextOfLatestToast());
        ((RatingBar) store.findViewById(R.id.evaluateRating4)).setRating(3);
        Screens.click(store.findViewById(R.id.btnConfirm));
        assertTrue(Screens.waitFor(store::isFinishing, 10000));
        JsonObject rating = MallData.row(b, "storeComment", "orderNumber", number);
        assertEquals(4, rating.get("goodsServicesScore").getAsInt());
        assertEquals(3, rating.get("goodsLogisticsScore").getAsInt());
    }

    @Test
    public void anEmptyReviewPraisesAndAReviewNeedsItsOrder() throws Exception {
        Backend b = Screens.prepare();
        String phone = MallData.newUser(b);
        MallData.order(b, MallData.userId(b, phone), 40, 8);
        Screens.login(phone, "123456");
        EvaluateCenterActivity center = Screens.launch(EvaluateCenterActivity.class, new Intent());
        assertTrue(Screens.waitFor(() -> MallData.rowWith(center, "五常大米5kg") != null, 10000));
        Screens.click(MallData.rowWith(center, "五常大米5kg").findViewById(R.id.to_evaluate));
        Activity goods = Screens.follow(center, 5000);
        Screens.click(goods.findViewById(R.id.btnConfirm));
        assertTrue(Screens.waitFor(goods::isFinishing, 10000));
        JsonObject comment = MallData.row(b, "goodsComment", "userId", MallData.userId(b, phone));
        assertEquals("物超所值，下次还来！", comment.get("context").getAsString());
        assertEquals(3, comment.get("totalScore").getAsInt());

        Activity noOrder = Screens.launch(InsertEvaluateActivity.class, new Intent());
        Screens.click(noOrder.findViewById(R.id.btnConfirm));
        assertEquals("订单信息获取失败", ShadowToast.getTextOfLatestToast());
        Activity noStoreOrder = Screens.launch(InsertServiceEvaluateActivity.class, new Intent());
        Screens.click(noStoreOrder.findViewById(R.id.btnConfirm));
        assertEquals("订单获取失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(noStoreOrder).getNextStartedActivity());
    }
}
