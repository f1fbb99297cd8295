package com.common.base.model.transfrom;

import java.io.Serializable;

public class VideoTransform implements Serializable {
}
