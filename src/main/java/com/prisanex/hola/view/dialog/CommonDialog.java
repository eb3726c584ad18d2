package com.prisanex.hola.view.dialog;

/** The BaseDialog the screens build with newInstance().setLayoutId(..).setConvertListener(..). */
public class CommonDialog extends BaseDialog {
    public static CommonDialog newInstance() {
        return new CommonDialog();
    }
}
